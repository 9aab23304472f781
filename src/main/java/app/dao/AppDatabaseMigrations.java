/*
 * Reports no auto-migration spec classes: getAutoMigrationSpecs returns an empty immutable list.
 */
package app.dao;

import java.util.Collections;
import java.util.List;

public final class AppDatabaseMigrations implements DatabaseMigrationSpecs {

    public static List<Class<?>> getAutoMigrationSpecs() {
        return Collections.emptyList();
    }
}
