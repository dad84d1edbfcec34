/*
 * Plain holder for an image's color histogram and its width and height.
 */
package app.image.model;

public class ImageFeature {
  public int[] histogram;
  public int width = 0;
  public int height = 0;
}
