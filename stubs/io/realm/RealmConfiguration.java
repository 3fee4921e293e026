// Stand-in for Realm Java's io.realm.RealmConfiguration: names the store (file path under the app's files dir).
package io.realm;

import java.io.File;

public class RealmConfiguration {

    final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        // The store starts empty in memory, so there is never an older schema to migrate.
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            // The migration is dropped here, whereas Realm runs it when the schema version rises.
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.directory, name).getPath());
        }
    }
}
