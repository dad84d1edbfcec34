/*
 * Immutable value holding a success flag, a size and a non-null data object, with equality and
 * hashing computed over all three fields.
 */
package app.scan.model;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResult2 {
 public final boolean success;
 public final long size;
 public final Object data;

 public ScanResult2(
      boolean success, long size, Object data) {
   // A null data is rejected here, which lets hashCode call data.hashCode() without its own null
   // check.
   Intrinsics.checkNotNullParameter(data, "data");

   this.success = success;
   this.size = size;
   this.data = data;
 }

 public final boolean getSuccess() {
  return this.success;
 }

 public final Object getData() {
  return this.data;
 }

 @Override public boolean equals(Object other) {
  if (this == other) return true;
  if (!(other instanceof ScanResult2)) return false;
  ScanResult2 that = (ScanResult2) other;
  if (this.success != that.success) return false;
  if (this.size != that.size) return false;
  if (!Intrinsics.areEqual(this.data, that.data)) return false;
  return true;
 }

 @Override public int hashCode() {
  int successHash = this.success ? 1 : 0;
  // This uses the usual 31-multiplier combination. For success true and size 0 it gives
  // (1*31+0)*31 = 961 plus data's hash.
  return ((successHash * 31 + java.lang.Long.hashCode(this.size)) * 31 + this.data.hashCode());
 }

 @Override public String toString() {
  return "ScanResult(isSuccess=" + this.success + ", size=" + this.size + ", data=" + this.data + ")";
 }
}
