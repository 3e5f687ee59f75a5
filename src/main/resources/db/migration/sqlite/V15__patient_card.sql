ALTER TABLE patients ADD COLUMN card_number TEXT;
