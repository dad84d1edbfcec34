/*
 * Decodes image files with BitmapFactory for two uses. extractFeature records the original size
 * and a 64-bin histogram of quantized RGB taken from a 64x64 downscale. isBlank judges whether a
 * picture is overwhelmingly dark or overwhelmingly bright. Both read only the bounds first, then
 * decode with a sample size from calculateInSampleSize aimed at 256 pixels, and both rely on
 * grayscale for luminance.
 */
package app.image.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

public class ImageUtils {
  /**
   * 4 levels per channel cubed gives these 64 histogram bins.
   */
  public final static int MAX_HISTOGRAM_COLORS = 64;
  public final static int MAX_GRAY_BUCKET_SIZE = 64;
  public final static int COMPARE_SIZE = 64;
  private final static int MAX_SCALE_SIZE = 256;
  public static volatile boolean ready;
  
  /**
   * 计算采样率
   *
   * @param options   参数
   * @param reqWidth  目标的宽度
   * @param reqHeight 目标的高度
   * @return 采样率
   */
  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
      int reqHeight) {
    // 源图片的高度和宽度
    int height = options.outHeight;
    int width = options.outWidth;
    int inSampleSize = 1;
    // Example: a 1000x800 source against 256x256 gives heightRatio round(3.125)=3 and widthRatio
    // round(3.906)=4, so the sample size is 4. A source within bounds keeps 1.
    if (height > reqHeight || width > reqWidth) {
      // 计算出实际宽高和目标宽高的比率
      int heightRatio = Math.round((float) height / (float) reqHeight);
      int widthRatio = Math.round((float) width / (float) reqWidth);
      // 选择宽和高中较大的比率作为inSampleSize的值
      inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
    }
    return inSampleSize;
  }
  
  public static ImageFeature extractFeature(final String path) throws Exception {
    ImageFeature feature = new ImageFeature();
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
    BitmapFactory.decodeFile(path, options);
    // Images under 256 on either side give null, not a feature.
    if (options.outWidth < MAX_SCALE_SIZE || options.outHeight < MAX_SCALE_SIZE) {
      return null;
    }
    feature.width = options.outWidth;
    feature.height = options.outHeight;
    options.inSampleSize = calculateInSampleSize(options, MAX_SCALE_SIZE, MAX_SCALE_SIZE);
    
    options.inJustDecodeBounds = false;
    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
    // A failed full decode throws, unlike the size checks, which return null.
    if (bitmap == null) {
      throw new Exception("parse failed.");
    }
    // 颜色直方图
    int[] rgb16Colors = new int[MAX_HISTOGRAM_COLORS];
    //先赋值为0
    for (int i = 0; i < rgb16Colors.length; i++) {
      rgb16Colors[i] = 0;
    }
    // 获取指定图片的宽和高
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // After sampling, a side under 64 also yields null.
    if (width < COMPARE_SIZE || height < COMPARE_SIZE) {
      return null;
    }
    // 计算缩放比例
    float scaleWidth = ((float) COMPARE_SIZE) / width;
    float scaleHeight = ((float) COMPARE_SIZE) / height;
    // 取得想要缩放的matrix参数
    Matrix matrix = new Matrix();
    // Width and height scale independently, so the result is exactly 64x64 whatever the aspect
    // ratio.
    matrix.postScale(scaleWidth, scaleHeight);
    // 得到新的图片
    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    
    // 获取新图片的宽和高
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    int grayAverage = 0;
    int[] pixels = new int[COMPARE_SIZE * COMPARE_SIZE];
    // 通过位图的getPixels方法取得像素点数组
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
    for (int x = 0; x < w; x++) {
      for (int y = 0; y < h; y++) {
        int pixel = 0;
        try {
          // With the square 64x64 bitmap, w*x+y visits each of the 4096 indices once, so every
          // pixel is counted; order does not matter for a histogram.
          pixel = pixels[w * x + y];
        } catch (Exception e) {
        }
        // 每个通道量化为0~3共4级
        int red = ((pixel & 0x00FF0000) >> 16) / 64;
        int green = ((pixel & 0x0000FF00) >> 8) / 64;
        int blue = (pixel & 0x000000FF) / 64;
        int gray = (grayscale(pixel) & 0xFF) / MAX_GRAY_BUCKET_SIZE;
        grayAverage += gray;
        //统计每种颜色的数量，共64种
        int rgb16 = red * 16 + green * 4 + blue;
        rgb16Colors[rgb16]++;
      }
    }
    feature.histogram = rgb16Colors;
    int avg_gray = grayAverage / (w * h);
    return feature;
  }
  
  public static boolean isBlank(final String path) {
    // An empty path counts as not blank. Unlike extractFeature, there is no minimum size here.
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
    BitmapFactory.decodeFile(path, options);
    options.inSampleSize = calculateInSampleSize(options, MAX_SCALE_SIZE, MAX_SCALE_SIZE);
    options.inJustDecodeBounds = false;
    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
    if (bitmap == null) {
      return false;
    }
    // 获取新图片的宽和高
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    int[] pixels = new int[w * h];
    // 通过位图的getPixels方法取得像素点数组
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
    for (int x = 0; x < h; x++) {
      for (int y = 0; y < w; y++) {
        // Every pixel is replaced in place by its 0 to 254 luminance before counting.
        pixels[x * w + y] = grayscale(pixels[x * w + y]);
      }
    }
    
    int low = 0;
    int middle = 0;
    int superhigh = 0;
    int suplow = 0;
    for (int y = 0; y < w; y++) {
      for (int x = 0; x < h; x++) {
        int g = 0;
        try {
          g = pixels[x * w + y];
        } catch (Exception e) {
        }
        // Each pixel lands in low or middle by the 0x33 cut, and separately in superhigh or suplow
        // by the 0xCC cut.
        if (g <= 0x33) {
          low++;
        } else {
          middle++;
        }
        if (g > 0xCC) {
          superhigh++;
        } else {
          suplow++;
        }
      }
    }
    double hr = (superhigh * 0.2d + suplow * 0.8d) / (w * h * 1.0d);
    double lr = (low * 0.2d + middle * 0.8d) / (w * h * 1.0d);
    
    // True when more than about 83% of pixels fall at or below 0x33, or above 0xCC. All black
    // gives lr=0.2 and all white gives hr=0.2, so both are blank. Half black and half white gives
    // 0.5 for each, so it is not blank.
    return lr < 0.3d || hr < 0.3d;
  }
  
  /**
   * Weighted luminance that ignores alpha; pure white truncates to 254.
   */
  public static int grayscale(final int argb) {
    int r = (argb >> 16) & 0xFF;
    int g = (argb >> 8) & 0xFF;
    int b = (argb >> 0) & 0xFF;
    if (argb == 0) {
      return 0;
    }
    return (int) (r * 0.2989 + g * 0.5870 + b * 0.1140);
  }
}
