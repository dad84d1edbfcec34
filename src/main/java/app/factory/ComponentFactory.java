/*
 * Declares a factory supplying an ApiConfig, a Scanner2 and a ScanCollector.
 */
package app.factory;

import app.api.ApiConfig;
import app.scan.task.Scanner2;
import app.scan4.ScanCollector;

// 主接口，决定三个不同的角色
public interface ComponentFactory {
	ApiConfig createScanner();
	Scanner2 createCleaner();
	ScanCollector createReporter();
}
