/*
 * Reads rows of the notes table by cloud id with a raw query through NoteDaoImpl, returning every
 * match so callers can count duplicates.
 */
package app.viewmodel;

import java.util.List;

import app.databinding.NoteRepository;
import app.notes.db.NoteDaoImpl;
import app.notes.entity.NoteRecord;

/** Test-side reads of the notes table. */
class NoteDaoReads {
    static List<NoteRecord> byCloudId(NoteRepository repo, int cloudId) {
        return NoteDaoImpl.read(repo.database, NoteDaoImpl.acquire("SELECT * FROM notes WHERE cloundId = ?", cloudId), NoteDaoImpl::readNote);
    }
}
