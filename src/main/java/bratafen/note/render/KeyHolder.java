/*
 * Keeps only the keychain URI as its key; the date, user-name and password arguments are ignored.
 */
package bratafen.note.render;

import app.common.model.Entry;

public class KeyHolder implements Entry {
    public String key;

    public KeyHolder(long createdDateMini, String keyChainUri, String userNameKey, String passwordKey) {
        this.key = keyChainUri;
    }
}
