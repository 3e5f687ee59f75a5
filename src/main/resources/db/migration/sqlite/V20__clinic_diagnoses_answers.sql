CREATE TABLE clinic_diagnoses (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    clinic_id INTEGER NOT NULL REFERENCES clinics (id),
    name TEXT NOT NULL
);

CREATE TABLE clinic_answers (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    clinic_id INTEGER NOT NULL REFERENCES clinics (id),
    concept_id INTEGER NOT NULL REFERENCES concepts (id),
    answer TEXT NOT NULL
);
