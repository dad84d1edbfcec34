/*
 * Reports DataService as the provider's class type, returning null instead if evaluating the class
 * reference throws an Exception.
 */
package app.bootstrap;

import androidx.tabmanagers.cores.DataService;

import app.residual.provider.ClassHolder;

public final class DataServiceClassProvider implements ClassHolder {
    @Override
    public Class<?> getType() {
        Class<?> type;
        try {
            type = DataService.class;
        } catch (Exception e) {
            type = null;
        }
        return type;
    }
}
