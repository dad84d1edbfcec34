package app.cache.model;

/**
 * Defaults mark a result as not valid, with an empty error code.
 */
public class BaseInfo {

  public boolean valid = false;
  public String errorCode = "";
}
