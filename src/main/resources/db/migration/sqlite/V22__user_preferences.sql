CREATE TABLE user_preferences (
    user_id INTEGER NOT NULL REFERENCES users (id),
    name TEXT NOT NULL,
    value TEXT,
    PRIMARY KEY (user_id, name)
);
