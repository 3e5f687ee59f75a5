CREATE TABLE patients (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    clinic_id INTEGER NOT NULL REFERENCES clinics (id),
    name TEXT NOT NULL,
    sex TEXT,
    date_of_birth TEXT,
    phone TEXT
);
