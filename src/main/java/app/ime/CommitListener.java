package app.ime;

import android.os.Bundle;

/**
 * Stands in for the app's missing listener that ImeContentCommitter implements: takes content
 * that an input method commits (as androidx's InputConnectionCompat.OnCommitContentListener does).
 */
public interface CommitListener {

    boolean commitContent(InputContentHolder inputContentHolder, int flags, Bundle opts);
}
