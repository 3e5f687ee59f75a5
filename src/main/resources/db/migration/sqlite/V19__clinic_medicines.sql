CREATE TABLE clinic_medicines (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    clinic_id INTEGER NOT NULL REFERENCES clinics (id),
    name TEXT NOT NULL,
    default_dosage TEXT
);
