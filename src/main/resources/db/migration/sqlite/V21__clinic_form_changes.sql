CREATE TABLE clinic_form_changes (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    clinic_id INTEGER NOT NULL REFERENCES clinics (id),
    form_id INTEGER NOT NULL REFERENCES forms (id),
    user_id INTEGER REFERENCES users (id),
    change TEXT NOT NULL,
    changed_at TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP
);
