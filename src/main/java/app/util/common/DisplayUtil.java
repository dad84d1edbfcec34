package app.util.common;

import android.content.Context;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayUtil {
   public static final DisplayUtil INSTANCE = new DisplayUtil();

   public final int dpToPx(Context context, float dp) {
      Intrinsics.checkNotNullParameter(context,"context");
      float density = context.getResources().getDisplayMetrics().density;
      // Adding 0.5 before the int cast rounds non-negative results to the nearest value. For
      // example, dp 3 at density 2 gives 6.
      return (int)(dp * density + 0.5F);
   }

   public final boolean isApi30OrHigher() {
      return Build.VERSION.SDK_INT >= 30;
   }
}
