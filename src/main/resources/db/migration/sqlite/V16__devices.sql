CREATE TABLE devices (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    clinic_id INTEGER NOT NULL REFERENCES clinics (id),
    name TEXT NOT NULL,
    device_type TEXT NOT NULL
);
