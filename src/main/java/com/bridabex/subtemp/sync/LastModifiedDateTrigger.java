package com.bridabex.subtemp.sync;

import java.util.Date;

/**
 * A synced model that stamps its last update date when it changes, unless updates are not tracked (while a merge
 * writes it).
 */
public interface LastModifiedDateTrigger {
    boolean getDoNotTrackUpdates();

    void setDoNotTrackUpdates(boolean doNotTrackUpdates);

    void updateTimestamp(Date date);
}
