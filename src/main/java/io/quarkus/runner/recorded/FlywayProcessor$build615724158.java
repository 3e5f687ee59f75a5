/*
 * Startup task that hands the FlywayRecorder the application's migration resources, migration
 * classes and callback classes. It creates the recorder over an empty RuntimeValue and makes three
 * setter calls in turn, each passing a freshly built collection. Nothing is stored in the startup
 * context. The step name is set first, so it is current while deploy_0 runs.
 */
package io.quarkus.runner.recorded;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Startup task recorded by the {@code FlywayProcessor.build} build step.
 */
public class FlywayProcessor$build615724158 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("FlywayProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] params) {
        RuntimeValue runtimeConfig = new RuntimeValue();
        FlywayRecorder recorder = new FlywayRecorder(runtimeConfig);
        // Holds 23 resource paths, V1 through V23 each once. Their order follows the add calls
        // below rather than the version numbers: V19 comes first and V1 last. Under Flyway's
        // V<version>__<description>.sql naming, "V19__clinic_medicines.sql" is version 19 with
        // description clinic_medicines.
        LinkedHashSet migrationFiles = new LinkedHashSet();
        migrationFiles.add("db/migration/sqlite/V19__clinic_medicines.sql");
        migrationFiles.add("db/migration/sqlite/V16__devices.sql");
        migrationFiles.add("db/migration/sqlite/V8__follow_up_reminders.sql");
        migrationFiles.add("db/migration/sqlite/V12__visit_lock.sql");
        migrationFiles.add("db/migration/sqlite/V11__diagnosis_note.sql");
        migrationFiles.add("db/migration/sqlite/V13__sms_reminders.sql");
        migrationFiles.add("db/migration/sqlite/V23__dicom_studies.sql");
        migrationFiles.add("db/migration/sqlite/V22__user_preferences.sql");
        migrationFiles.add("db/migration/sqlite/V17__attachments.sql");
        migrationFiles.add("db/migration/sqlite/V14__whatsapp_reminders.sql");
        migrationFiles.add("db/migration/sqlite/V5__follow_ups.sql");
        migrationFiles.add("db/migration/sqlite/V21__clinic_form_changes.sql");
        migrationFiles.add("db/migration/sqlite/V7__opd_token_backfill.sql");
        migrationFiles.add("db/migration/sqlite/V6__opd_tokens.sql");
        migrationFiles.add("db/migration/sqlite/V15__patient_card.sql");
        migrationFiles.add("db/migration/sqlite/V10__patient_ids_insurance.sql");
        migrationFiles.add("db/migration/sqlite/V20__clinic_diagnoses_answers.sql");
        migrationFiles.add("db/migration/sqlite/V4__diagnoses_prescriptions.sql");
        migrationFiles.add("db/migration/sqlite/V18__personal_devices.sql");
        migrationFiles.add("db/migration/sqlite/V2__patients.sql");
        migrationFiles.add("db/migration/sqlite/V3__concepts_forms_visits.sql");
        migrationFiles.add("db/migration/sqlite/V9__charges.sql");
        migrationFiles.add("db/migration/sqlite/V1__init.sql");
        recorder.setApplicationMigrationFiles(migrationFiles);
        // Left empty, so no Java-based migration classes are supplied.
        LinkedHashSet migrationClasses = new LinkedHashSet();
        recorder.setApplicationMigrationClasses(migrationClasses);
        // Only the "<default>" data source gets an entry, and its callback list is empty.
        // Collections.emptyList() returns an immutable list.
        HashMap callbackClasses = new HashMap();
        callbackClasses.put("<default>", Collections.emptyList());
        recorder.setApplicationCallbackClasses(callbackClasses);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
