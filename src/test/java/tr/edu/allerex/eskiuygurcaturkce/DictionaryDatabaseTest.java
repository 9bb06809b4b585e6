package tr.edu.allerex.eskiuygurcaturkce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DictionaryDatabaseTest {

    DictionaryDatabase db;

    /**
     * Robolectric gives each test a new application, so inserts and deletes in one test are not
     * seen by another.
     */
    @Before
    public void open() {
        db = new DictionaryDatabase(RuntimeEnvironment.getApplication());
        // the database stays open; only what a search opens is counted
        db.getReadableDatabase();
        ShadowCloseGuard.reset();
    }

    @Test
    public void searchGokKelimeFindsStartsSpellingsInsidesAndMeanings() {
        // Here e stands for ė and n for ŋ, so "ten" matches the start of tėŋri.
        assertEquals(Collections.singletonList("tėŋri & tanrı, gök"), db.searchGokKelime("ten"));
        // the ŋ spelling at a word's start, then a Turkish meaning
        assertEquals(Arrays.asList("taŋ & tan, şafak", "tėŋri & tanrı, gök"), db.searchGokKelime("tan"));
        // the ė spelling at the start, then inside a word; devlet does not bring ėl in again
        assertEquals(Arrays.asList("ėl & il, ülke, devlet, halk", "kutlug ėlig & kutlu hükümdar"),
                db.searchGokKelime("el"));
        // a row found by its Old Uyghur word is not found again by a meaning
        assertEquals(Collections.singletonList("at & ad, isim, at"), db.searchGokKelime("at"));
        // A one-letter query gives no rows, though several words start with t.
        assertTrue(db.searchGokKelime("t").isEmpty());
        // every cursor is closed
        assertTrue(ShadowCloseGuard.getErrors().isEmpty());
    }

    /**
     * This search gives "id>Old Uyghur>meanings" joined by '>', not the "word & meanings" form of
     * searchGokKelime.
     */
    @Test
    public void searchGokKelimeWordsFindsTheStartOfAnyWord() {
        assertEquals(Collections.singletonList("7>altun yaruk>altın ışık"), db.searchGokKelimeWords("yar"));
        // the ė spelling of a later word that does not end the value
        assertEquals(Arrays.asList("3>ėl>il>ülke>devlet>halk", "9>kutlug ėlig>kutlu hükümdar"),
                db.searchGokKelimeWords("el"));
        assertTrue(ShadowCloseGuard.getErrors().isEmpty());
    }

    @Test
    public void searchTurkKelimeSearchesOnlyItsOwnColumn() {
        // searchTurkKelime looks only at the first Turkish meaning, and searchTurkKelime1 to 3 at
        // the second to fourth; for ėl those are il, ülke, devlet and halk.
        assertEquals(Collections.singletonList("1>tėŋri>tanrı>gök"), db.searchTurkKelime("tanr"));
        assertEquals(Collections.singletonList("9>kutlug ėlig>kutlu hükümdar"), db.searchTurkKelime("hük"));
        assertTrue(db.searchTurkKelime("gök").isEmpty());
        assertEquals(Collections.singletonList("1>tėŋri>tanrı>gök"), db.searchTurkKelime1("gök"));
        assertTrue(db.searchTurkKelime1("tanrı").isEmpty());
        assertEquals(Collections.singletonList("3>ėl>il>ülke>devlet>halk"), db.searchTurkKelime2("dev"));
        assertTrue(db.searchTurkKelime2("halk").isEmpty());
        assertEquals(Collections.singletonList("3>ėl>il>ülke>devlet>halk"), db.searchTurkKelime3("halk"));
        assertTrue(db.searchTurkKelime3("dev").isEmpty());
        // An empty query gives no rows rather than every row.
        assertTrue(db.searchTurkKelime("").isEmpty());
        assertTrue(db.searchTurkKelime1("").isEmpty());
        assertTrue(db.searchTurkKelime2("").isEmpty());
        assertTrue(db.searchTurkKelime3("").isEmpty());
        assertTrue(ShadowCloseGuard.getErrors().isEmpty());
    }

    @Test
    public void insertedEntriesAreTrimmedAndFound() {
        // Spaces around each value are dropped before it is stored.
        db.insertWithIdAndExtras3(100, " ot ", " ateş ", "od", "ışık", "alev ");
        assertEquals(Collections.singletonList("100>ot>ateş>od>ışık>alev"), db.searchTurkKelime3("alev"));
        db.insertEntryWithExtra1(" yultuz", "yıldız ", " kutup");
        // the table gives the next id after the largest
        assertEquals(Collections.singletonList("101>yultuz>yıldız>kutup"), db.searchTurkKelime("yıldız"));
    }

    @Test
    public void deleteByIdRemovesOnlyThatEntry() {
        // Relies on the seeded rows with ids 4 (kün) and 5 (suv).
        db.deleteById(5);
        assertTrue(db.searchGokKelimeWords("suv").isEmpty());
        assertEquals(Collections.singletonList("4>kün>gün>güneş"), db.searchGokKelimeWords("kün"));
    }
}
