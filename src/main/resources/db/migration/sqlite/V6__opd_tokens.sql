CREATE TABLE opd_tokens (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    visit_id INTEGER NOT NULL REFERENCES visits (id),
    token_date TEXT NOT NULL,
    token_number INTEGER NOT NULL
);
