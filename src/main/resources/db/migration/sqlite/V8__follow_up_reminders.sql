CREATE TABLE follow_up_reminders (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    follow_up_id INTEGER NOT NULL REFERENCES follow_ups (id),
    remind_at TEXT NOT NULL,
    sent_at TEXT
);
