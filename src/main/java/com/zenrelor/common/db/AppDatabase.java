/*
 * The app's one Room database: exchange rates, time zones, search history and the members of
 * team AV chats. Room generates AppDatabase_Impl from this declaration; DBHelper opens it.
 */
package com.zenrelor.common.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.zenrelor.common.db.dao.ExchangeRateDao;
import com.zenrelor.common.db.dao.IMTeamAVChatMemberDao;
import com.zenrelor.common.db.dao.SearchHistoryDao;
import com.zenrelor.common.db.dao.TimezoneDao;
import com.zenrelor.common.db.table.ExchangeRate;
import com.zenrelor.common.db.table.IMTeamAVChatMemRel;
import com.zenrelor.common.db.table.SearchHistory;
import com.zenrelor.common.db.table.Timezone;

@Database(
        entities = {ExchangeRate.class, Timezone.class, SearchHistory.class, IMTeamAVChatMemRel.class},
        version = 1,
        exportSchema = false)
@TypeConverters({StringListConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    public abstract ExchangeRateDao getExchangeRateDao();

    public abstract TimezoneDao getTimezoneDao();

    public abstract SearchHistoryDao getSearchHistoryDao();

    public abstract IMTeamAVChatMemberDao getTeamAVChatMemberDao();
}
