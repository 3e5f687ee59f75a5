CREATE TABLE sms_reminders (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    follow_up_id INTEGER NOT NULL REFERENCES follow_ups (id),
    phone TEXT NOT NULL,
    message TEXT NOT NULL,
    send_at TEXT NOT NULL,
    sent_at TEXT
);
