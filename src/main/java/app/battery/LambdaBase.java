package app.battery;

/** Empty base of the marker objects CacheRegistry's factory builds. */
public class LambdaBase {}
