CREATE TABLE patient_ids (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    patient_id INTEGER NOT NULL REFERENCES patients (id),
    id_type TEXT NOT NULL,
    id_value TEXT NOT NULL
);

CREATE TABLE patient_insurance (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    patient_id INTEGER NOT NULL REFERENCES patients (id),
    provider TEXT NOT NULL,
    policy_number TEXT NOT NULL,
    valid_until TEXT
);
