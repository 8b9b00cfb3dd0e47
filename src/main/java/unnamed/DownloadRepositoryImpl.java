/*
 * A DownloadRepository that passes every operation to a DownloadDatabase created in init. init
 * must run first, because the other methods use the database field, which stays null until then.
 */
package unnamed;

import android.content.Context;

import com.qw.download.db.dto.DownloadEntry;

import java.util.ArrayList;

public class DownloadRepositoryImpl implements DownloadRepository {

	private DownloadDatabase database;

	@Override
	public boolean delete(String id) {
		return database.delete(id);
	}

	@Override
	public void init(Context context) {
		database = new DownloadDatabase(context);
	}

	@Override
	public boolean newOrUpdate(DownloadEntry entry) {
		return database.newOrUpdate(entry);
	}

	@Override
	public ArrayList<DownloadEntry> queryAll() {
		return database.queryAll();
	}
}
