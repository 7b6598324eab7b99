package app.data.entity;

import app.model.ParcelableRecord;

/** A note as the editor's page list shows it, with its mark. */
public class RecordEntity extends ParcelableRecord {
    public boolean marked;
}
