/*
 * Implements ComponentFactory by returning a new instance on each call: PackageScanner from
 * createCleaner, MediaCacheBuilder from createScanner and ScanResultCollector from createReporter.
 */
package app.factory;

import app.api.ApiConfig;
import app.api.MediaCacheBuilder;
import app.scan.task.PackageScanner;
import app.scan.task.Scanner2;
import app.scan4.ScanCollector;
import app.scan4.ScanResultCollector;

// 主工厂类，处理工厂具体事务
public final class DefaultComponentFactory implements ComponentFactory {
	@Override public Scanner2 createCleaner() {
		return new PackageScanner();
	}
	@Override public ApiConfig createScanner() {
		return new MediaCacheBuilder();
	}
	@Override public ScanCollector createReporter()    {
		return new ScanResultCollector();
	}
}
