/*
 * Computes the Pearson correlation of two integer series entirely in the constructor. Values are
 * copied to doubles and both means are taken. The summed co-deviation is then divided by the
 * product of the square roots of each series' summed squared deviations, and every result stays in
 * a public field.
 */
package app.image.model;

/**
 * 相关性
 */
public class Correlation {

  public double meanX;
  public double meanY;
  public double covariance;
  public double correlation;
  public double[] xValues;
  public double[] yValues;

  /**
   * yVals must be at least as long as xVals, and extra y entries are ignored. A constant series
   * makes both covariance and denominator 0, giving NaN. Empty input gives NaN means.
   */
  public Correlation(int[] xVals, int[] yVals) {
    xValues = new double[xVals.length];
    yValues = new double[xVals.length];
    for (int i = 0; i < xVals.length; i++) {
      xValues[i] = xVals[i];
      yValues[i] = yVals[i];
    }
    meanX = mean(xValues);
    meanY = mean(yValues);
    covariance = sumCovariance();
    double d = denominator();
    correlation = covariance / d;
  }

  public final double mean(double[] values) {
    double sum = 0f;
    for (int i = 0; i < values.length; i++) {
      sum += values[i];
    }
    return sum / values.length;
  }

  public final double denominator() {
    double sumX = 0f;
    for (int i = 0; i < xValues.length; i++) {
      sumX += (xValues[i] - meanX) * (xValues[i] - meanX);
    }
    double sumY = 0f;
    for (int i = 0; i < yValues.length; i++) {
      sumY += (yValues[i] - meanY) * (yValues[i] - meanY);
    }
    return Math.sqrt(sumX) * Math.sqrt(sumY);
  }

  public final double sumCovariance() {
    double sumCovar = 0f;
    for (int i = 0; i < xValues.length; i++) {
      sumCovar += (xValues[i] - meanX) * (yValues[i] - meanY);
    }
    return sumCovar;
  }
}
