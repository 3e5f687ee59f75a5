CREATE TABLE follow_ups (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    visit_id INTEGER NOT NULL REFERENCES visits (id),
    due_date TEXT NOT NULL,
    note TEXT
);
