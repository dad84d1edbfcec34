package app.cache.model;

import java.util.Map;

/**
 * Plain field holder. Every field starts null, and nothing here sets them.
 */
public class BaseWorker {

  public String slot01;
  public String name;
  public String token;
  public String appId;
  public String trackLimited;
  public Map<String, String> extras;
  public String status;
}
