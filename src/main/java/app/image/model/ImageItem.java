/*
 * Plain record of an image file's path, size and modification time.
 */
package app.image.model;

public class ImageItem {
  public String filePath;
  public long fileSize;
  public long dateModified;
  
  public ImageItem() {
  }
  
  @Override
  public String toString() {
    // The name part always prints as null; only filePath comes from the object.
    return "ImageItem{" + "name='" + null + '\'' + ", filePath='" + filePath + '\'' + '}';
  }
}
