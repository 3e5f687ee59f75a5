INSERT INTO opd_tokens (visit_id, token_date, token_number)
SELECT v.id,
       date(v.visited_at),
       COALESCE((SELECT MAX(t.token_number)
                 FROM opd_tokens t
                 JOIN visits tv ON tv.id = t.visit_id
                 JOIN patients tp ON tp.id = tv.patient_id
                 WHERE tp.clinic_id = p.clinic_id AND t.token_date = date(v.visited_at)), 0)
       + ROW_NUMBER() OVER (PARTITION BY p.clinic_id, date(v.visited_at) ORDER BY v.visited_at, v.id)
FROM visits v
JOIN patients p ON p.id = v.patient_id
WHERE NOT EXISTS (SELECT 1 FROM opd_tokens t WHERE t.visit_id = v.id);
