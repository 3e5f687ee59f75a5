INSERT INTO opd_tokens (visit_id, token_date, token_number)
SELECT v.id,
       date(v.visited_at),
       ROW_NUMBER() OVER (PARTITION BY p.clinic_id, date(v.visited_at) ORDER BY v.visited_at, v.id)
FROM visits v
JOIN patients p ON p.id = v.patient_id
WHERE NOT EXISTS (SELECT 1 FROM opd_tokens t WHERE t.visit_id = v.id);
