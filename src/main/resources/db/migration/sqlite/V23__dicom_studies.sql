CREATE TABLE dicom_studies (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    patient_id INTEGER NOT NULL REFERENCES patients (id),
    visit_id INTEGER REFERENCES visits (id),
    study_instance_uid TEXT NOT NULL,
    modality TEXT,
    study_date TEXT,
    description TEXT
);
