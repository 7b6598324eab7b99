/*
 * run raises the shared running flag, stores a fresh token, then calls pullFolders, pullNotes and
 * pushNotes in that order, each only if the one before returned true. Every server call goes
 * through await, which turns the LiveData reply into a successful body or null, and null ends the
 * current step. pullNote and sent are the per-note steps of the pull and the push.
 */
package app;

import androidx.lifecycle.LiveData;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.network.Model.CloundFolderInfo;
import com.pelvafen.benminote.network.Model.CloundNoteInfo;
import com.pelvafen.benminote.network.Model.CloundUpdateNoteRequest;
import com.pelvafen.benminote.network.Model.ResponseBody;

import java.util.List;

import app.databinding.ApiService;
import app.databinding.NoteRepository;
import app.note.json.NoteJson;
import app.notes.db.NoteDaoImpl;
import app.notes.entity.FolderItem;
import app.notes.entity.NoteRecord;
import app.notes.main.db.dao.TagDaoImpl;

/**
 * One cloud sync pass, run on the disk executor: the cloud's folder tree and notes come into the
 * store, then the notes made, changed or deleted here go to the cloud. A note changed here and
 * not yet sent keeps its local state; private notes stay on this device. The pass stops at the
 * first failed call and the rest waits for the next pass.
 */
public class SyncTask implements Runnable {
    /** How long one server call is waited for. */
    static final long CALL_TIMEOUT_MS = 30_000;
    /**
     * A page shorter than this is the last: with 45 cloud notes the pass reads pages of 20, 20 and
     * 5 and stops; with 40 it reads an empty third page and stops.
     */
    static final int PAGE_SIZE = 20;

    public final NoteRepository repository;
    public final String token;

    public SyncTask(NoteRepository repository, String token) {
        this.repository = repository;
        this.token = token;
    }

    @Override
    public void run() {
        // postValue, since this runs off the main thread; the finally below clears the flag even
        // if a step throws.
        repository.syncStatus.running.postValue(true);
        try {
            // A null or empty token keeps the one already stored, which ApiService reads for each
            // call.
            if (token != null && !token.isEmpty()) {
                repository.userPrefs.setAccessToken(token);
            }
            ApiService api = ApiService.getInstance(BratafenNoteApp.appContext);
            // The && short-circuits, so nothing is pushed after a failed pull.
            if (pullFolders(api) && pullNotes(api)) {
                pushNotes(api);
            }
        } finally {
            repository.syncStatus.running.postValue(false);
        }
    }

    /** Waits for a server call's answer; the calls answer on their own threads. */
    static <B extends ResponseBody> B await(LiveData<B> live) {
        // Polls every 20 ms until a value arrives or the timeout passes, so at most about 1500
        // polls.
        long end = System.currentTimeMillis() + CALL_TIMEOUT_MS;
        while (live.getValue() == null && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        B body = live.getValue();
        // Null means timeout, interruption or an unsuccessful body, and every caller treats it as
        // a failed call.
        return body != null && body.isSuccessful() ? body : null;
    }

    /** Folders of a newer cloud tree that this device lacks (by creation time) are added. */
    boolean pullFolders(ApiService api) {
        ResponseBody<List<CloundFolderInfo>> reply = await(api.getCloudFolders(1));
        if (reply == null) {
            return false;
        }
        // An empty result means there is no cloud tree yet, which is not a failure.
        if (reply.getResult().isEmpty()) {
            return true;
        }
        CloundFolderInfo tree = reply.getResult().get(0);
        // Only a tree with a higher usn than the stored one and with data is merged; existing
        // folders are never changed or removed here.
        if (tree.usn > repository.userPrefs.getCloudFolderStructureUsn() && tree.data != null && !tree.data.isEmpty()) {
            for (FolderItem folder : NoteJson.parseRootFolders(tree.data)) {
                if (folder.createTime != null && NoteDaoImpl.read(repository.database,
                        NoteDaoImpl.acquire("SELECT * FROM groups WHERE createTime = ?", folder.createTime.getTime()),
                        TagDaoImpl::readFolder).isEmpty()) {
                    repository.database.getTagDao().insertFolder(folder);
                }
            }
        }
        // Stored whether or not the tree was merged.
        repository.userPrefs.prefs.edit().putInt("clound_folder_structure_usn", tree.usn).apply();
        return true;
    }

    boolean pullNotes(ApiService api) {
        for (int page = 1; ; page++) {
            ResponseBody<List<CloundNoteInfo>> reply = await(api.getCloudNotes(page));
            if (reply == null) {
                return false;
            }
            for (CloundNoteInfo info : reply.getResult()) {
                pullNote(info);
            }
            if (reply.getResult().size() < PAGE_SIZE) {
                return true;
            }
        }
    }

    void pullNote(CloundNoteInfo info) {
        NoteRecord cloud = NoteJson.toNoteRecord(info);
        // backupJson keeps the cloud's raw data; updateRequest sends it back as the note's data.
        cloud.backupJson = info.getData();
        List<NoteRecord> found = NoteDaoImpl.read(repository.database,
                NoteDaoImpl.acquire("SELECT * FROM notes WHERE cloundId = ?", info.getNoteId()), NoteDaoImpl::readNote);
        if (found.isEmpty()) {
            if (!cloud.isCloundDeleteNote) {
                repository.database.getNoteDao().insertNote(cloud);
            }
            return;
        }
        NoteRecord local = found.get(0);
        // A pending local edit or delete wins over the cloud until pushNotes sends it.
        if (local.isCloundUpdateNote || local.isCloundDeleteNote) {
            return;
        }
        // A cloud delete removes the row; otherwise the row is replaced only by a newer usn, e.g.
        // local 3 and cloud 5 replace it, cloud 3 leaves it.
        if (cloud.isCloundDeleteNote) {
            repository.database.getNoteDao().deleteNote(local.id);
        } else if (cloud.usn > local.usn) {
            // The cloud's columns win; what only this device keeps stays.
            cloud.id = local.id;
            cloud.imageFilePath = local.imageFilePath;
            cloud.rotation = local.rotation;
            cloud.paperBackgroundTotalNum = local.paperBackgroundTotalNum;
            cloud.groupId = local.groupId;
            cloud.ngroupid = local.ngroupid;
            repository.database.getNoteDao().updateNote(cloud);
        }
    }

    void pushNotes(ApiService api) {
        List<NoteRecord> notes = NoteDaoImpl.read(repository.database, NoteDaoImpl.acquire("SELECT * FROM notes"), NoteDaoImpl::readNote);
        for (NoteRecord note : notes) {
            if (note.isCloundDeleteNote) {
                // A note never sent (cloundId 0) is only deleted locally; a sent one is deleted on
                // the server first, and a failure keeps the local row and ends the pass.
                if (note.cloundId != 0 && await(api.deleteCloudNote(note.cloundId)) == null) {
                    return;
                }
                repository.database.getNoteDao().deleteNote(note.id);
            } else if (note.isPrivate || note.cloundId == 0 && repository.sending.contains(note.id)) {
                continue;
            } else if (note.cloundId == 0) {
                ResponseBody<CloundNoteInfo> reply = await(api.uploadNote(note, note.backupJson));
                if (reply == null) {
                    return;
                }
                // The server's id is stored before sent writes the row, so the next pass updates
                // the note instead of uploading it again.
                note.cloundId = reply.getResult().getNoteId();
                sent(note, reply.getResult());
            } else if (note.isCloundUpdateNote) {
                ResponseBody<CloundNoteInfo> reply = await(api.updateNote(updateRequest(note)));
                if (reply == null) {
                    return;
                }
                sent(note, reply.getResult());
            }
        }
    }

    void sent(NoteRecord note, CloundNoteInfo stored) {
        // Takes the server's usn and clears both pending flags, so pullNote no longer shields the
        // row.
        note.usn = stored.getUsn();
        note.isCloundAddNote = false;
        note.isCloundUpdateNote = false;
        repository.database.getNoteDao().updateNote(note);
    }

    /**
     * Mirrors uploadNote's field mapping and adds the cloud id and usn; a null folder is sent as
     * 0, and recognition text wins over translation text for the type.
     */
    public static CloundUpdateNoteRequest updateRequest(NoteRecord note) {
        CloundUpdateNoteRequest request = new CloundUpdateNoteRequest();
        request.noteId = note.cloundId;
        request.usn = note.usn;
        request.noteName = note.title;
        request.content = note.text;
        request.data = note.backupJson;
        request.language = note.lang;
        request.upperFolderId = note.upperFolder == null ? 0L : note.upperFolder;
        request.collect = note.isCollected;
        request.appCreateTime = note.createTime == null ? null : note.createTime.getTime();
        request.appUpdateTime = note.updateTime == null ? null : note.updateTime.getTime();
        request.type = note.isRecognitionTxt ? "1" : note.isTranslationTxt ? "2" : "0";
        request.background = note.paper;
        return request;
    }
}
