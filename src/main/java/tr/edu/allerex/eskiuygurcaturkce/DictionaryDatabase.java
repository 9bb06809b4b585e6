/*
 * Wraps a prepackaged SQLite table, Sozluk, that pairs a gokKelime word with a turkKelime text and
 * up to three more Turkish texts in turkKelime1 to turkKelime3. The insert and delete methods each
 * open a writable handle, write, and close it again, so they need no particular call order. The
 * search methods build SQL LIKE patterns from the keyword, walk the cursor and flatten every row
 * into one string. searchGokKelime joins the fields with '&' and leaves the id out, while the
 * others join them with '>' and put the id first. Extra Turkish columns are appended in column
 * order until the first null or empty one.
 */
package tr.edu.allerex.eskiuygurcaturkce;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DictionaryDatabase extends SQLiteAssetHelper {

    /**
     * SQLiteAssetHelper copies the database file of this name from the app's assets on first open.
     * The version 11 is compared with the version stored in the installed copy to decide whether
     * the library's upgrade handling runs.
     */
    public DictionaryDatabase(Context context) {
        super(context, "EskiUygurcaSozluk.db", null, 11);
    }

    /**
     * Stores a row with a caller-chosen id. Every text argument is trimmed first, so leading and
     * trailing spaces never reach the table, and each argument must be non-null because trim is
     * called on it. The three variants below add turkKelime1, then turkKelime2, then turkKelime3.
     * Columns a variant does not fill are left out of the ContentValues and take the table's
     * default.
     */
    public void insertWithId(int id, String gokKelime, String turkKelime){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("gokKelime", gokKelime.trim());
        cv.put("turkKelime", turkKelime.trim());
        // SQLiteDatabase.insert reports a failure, such as a constraint violation, by returning -1
        // rather than throwing. That value is dropped here, so the caller gets no sign of whether
        // the row was stored.
        db.insert("Sozluk", null, cv);
        // Because the handle is closed after every write, a later getReadableDatabase call in a
        // search opens the database again.
        db.close();
    }
    public void insertWithIdAndExtra1(int id, String gokKelime, String turkKelime, String turkKelime1){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("gokKelime", gokKelime.trim());
        cv.put("turkKelime", turkKelime.trim());
        cv.put("turkKelime1", turkKelime1.trim());
        db.insert("Sozluk", null, cv);
        db.close();
    }
    public void insertWithIdAndExtras2(int id, String gokKelime, String turkKelime, String turkKelime1, String turkKelime2){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("gokKelime", gokKelime.trim());
        cv.put("turkKelime", turkKelime.trim());
        cv.put("turkKelime1", turkKelime1.trim());
        cv.put("turkKelime2", turkKelime2.trim());
        db.insert("Sozluk", null, cv);
        db.close();
    }
    public void insertWithIdAndExtras3(int id, String gokKelime, String turkKelime, String turkKelime1, String turkKelime2, String turkKelime3){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("gokKelime", gokKelime.trim());
        cv.put("turkKelime", turkKelime.trim());
        cv.put("turkKelime1", turkKelime1.trim());
        cv.put("turkKelime2", turkKelime2.trim());
        cv.put("turkKelime3", turkKelime3.trim());
        db.insert("Sozluk", null, cv);
        db.close();
    }
    /**
     * Same as insertWithId but leaves id out, so the id comes from the table definition instead of
     * the caller. The three variants below add turkKelime1 to turkKelime3 in the same way as the
     * id-taking ones.
     */
    public void insertEntry(String gokKelime, String turkKelime){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("gokKelime", gokKelime.trim());
        cv.put("turkKelime", turkKelime.trim());
        db.insert("Sozluk", null, cv);
        db.close();
    }
    public void insertEntryWithExtra1(String gokKelime, String turkKelime, String turkKelime1){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("gokKelime", gokKelime.trim());
        cv.put("turkKelime", turkKelime.trim());
        cv.put("turkKelime1", turkKelime1.trim());
        db.insert("Sozluk", null, cv);
        db.close();
    }
    public void insertEntryWithExtras2(String gokKelime, String turkKelime, String turkKelime1, String turkKelime2){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("gokKelime", gokKelime.trim());
        cv.put("turkKelime", turkKelime.trim());
        cv.put("turkKelime1", turkKelime1.trim());
        cv.put("turkKelime2", turkKelime2.trim());
        db.insert("Sozluk", null, cv);
        db.close();
    }
    public void insertEntryWithExtras3(String gokKelime, String turkKelime, String turkKelime1, String turkKelime2, String turkKelime3){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("gokKelime", gokKelime.trim());
        cv.put("turkKelime", turkKelime.trim());
        cv.put("turkKelime1", turkKelime1.trim());
        cv.put("turkKelime2", turkKelime2.trim());
        cv.put("turkKelime3", turkKelime3.trim());
        db.insert("Sozluk", null, cv);
        db.close();
    }
    /**
     * Deletes every row whose id equals the argument; the long is written into the where clause as
     * digits. When no row matches, the table is left unchanged.
     */
    public void deleteById(long id){
        SQLiteDatabase db = getWritableDatabase();
        db.delete("Sozluk", "id="+id, null);
        db.close();
    }
    // Updating entries is not implemented.
    public void update(int id){
    }

    /**
     * Returns "<gokKelime> & <turkKelime>[, extra...]" strings, the format ResultAdapter splits on
     * '&'. Keywords shorter than 2 characters return an empty list. Rows are collected in three
     * passes: gokKelime prefix matches, then matches inside gokKelime, then matches in the Turkish
     * columns, less rows whose gokKelime holds the keyword or starts with one of its spellings. A
     * row can still appear in more than one pass (in the first and second when the keyword stands
     * twice in the word, in the second and third when a spelling stands inside it), and nothing
     * removes duplicates.
     */
    public List<String> searchGokKelime(String keyword){
        List<String> results = new ArrayList<String>();
        if(keyword.length()>=2) {
            // String.replace swaps every occurrence, so with keyword "nen" the variants are "ŋeŋ"
            // (keywordN), "nėn" (keywordE) and "ŋėŋ" (keywordEN). Spellings that change only some
            // of the letters, such as "ŋen", are not tried.
            String keywordN = keyword.replace('n', 'ŋ');
            String keywordE = keyword.replace('e','ė');
            String keywordEN = keywordE.replace('n','ŋ');
            SQLiteDatabase db = getReadableDatabase();
            // The result of this first query is not used.
            Cursor c = db.query("Sozluk",
                    new String[]{"id", "gokKelime",
                            "turkKelime", "turkKelime1", "turkKelime2",
                            "turkKelime3"},
                    "gokKelime like ? ",
                    new String[]{keyword + "%"}, null, null, null);
            c.close();
            // First pass: entries whose gokKelime starts with any of the four spellings. The four
            // tests are ORed in one query, so a row matching several spellings is still returned
            // once in this pass. SQLite's LIKE ignores case only for ASCII letters, so ŋ and ė are
            // matched exactly as written.
            c = db.query("Sozluk",
                    new String[]{"id", "gokKelime",
                            "turkKelime", "turkKelime1", "turkKelime2",
                            "turkKelime3"},
                    "gokKelime like ? OR "
                            + "gokKelime like ? OR "
                            + "gokKelime like ? OR "
                            + "gokKelime like ?",
                    new String[]{keyword + "%", keywordN + "%", keywordEN + "%", keywordE + "%"}, null, null, null);


            while (c.moveToNext()) {
                String result;
                // Columns 3 to 5 are turkKelime1 to turkKelime3, and the chain stops at the first
                // null or empty one. A row with turkKelime "a", an empty turkKelime1 and
                // turkKelime2 "b" becomes "<gok> & a", so "b" is not shown. The same block follows
                // the two later queries.
                if (c.getString(3) == null || c.getString(3).equals(""))
                    result = c.getString(1) + " & " + c.getString(2);
                else if (c.getString(4) == null || c.getString(4).equals(""))
                    result = c.getString(1) + " & " + c.getString(2) + ", " + c.getString(3);
                else if (c.getString(5) == null || c.getString(5).equals(""))
                    result = c.getString(1) + " & " + c.getString(2) + ", " + c.getString(3) + ", " + c.getString(4);
                else
                    result = c.getString(1) + " & " + c.getString(2) + ", " + c.getString(3) + ", " + c.getString(4) + ", " + c.getString(5);

                results.add(result);
            }
            c.close();

            // Second pass: the keyword or one of its spellings anywhere after the first character
            // of gokKelime. "%_" and "_%" both demand at least one character before the match, so
            // a word that only begins with the keyword is left to the first pass. With keyword
            // "an", the word "anan" matches both passes and is added twice.
            c = db.query("Sozluk",
                    new String[]{"id", "gokKelime",
                            "turkKelime", "turkKelime1", "turkKelime2",
                            "turkKelime3"},
                    "gokKelime like ? OR "
                            + "gokKelime like ? OR "
                            + "gokKelime like ? OR "
                            + "gokKelime like ?",
                    new String[]{"%_" + keyword + "%", "%_" + keywordN + "%", "%_" + keywordEN + "%", "_%" + keywordE + "%"},
                    null, null, null);

            while (c.moveToNext()) {
                String result;
                if (c.getString(3) == null || c.getString(3).equals(""))
                    result = c.getString(1) + " & " + c.getString(2);
                else if (c.getString(4) == null || c.getString(4).equals(""))
                    result = c.getString(1) + " & " + c.getString(2) + ", " + c.getString(3);
                else if (c.getString(5) == null || c.getString(5).equals(""))
                    result = c.getString(1) + " & " + c.getString(2) + ", " + c.getString(3) + ", " + c.getString(4);
                else
                    result = c.getString(1) + " & " + c.getString(2) + ", " + c.getString(3) + ", " + c.getString(4) + ", " + c.getString(5);

                results.add(result);
            }
            c.close();

            // SQL gives AND higher precedence than OR, so the four OR tests stand in parentheses
            // and the NOT LIKE conditions apply to all of them.
            c = db.query("Sozluk",
                    new String[]{"id", "gokKelime",
                            "turkKelime", "turkKelime1", "turkKelime2",
                            "turkKelime3"},
                    "(turkKelime like ? OR "
                            + "turkKelime1 like ? OR "
                            + "turkKelime2 like ? OR "
                            + "turkKelime3 like ?)" +
                            " AND gokKelime not like ? AND " +
                            " gokKelime not like ? AND "
                            + "gokKelime not like ? AND "
                            + "gokKelime not like ?",
                    new String[]{"%" + keyword + "%", "%" + keyword + "%", "%" + keyword + "%", "%" + keyword + "%",
                            "%" + keyword + "%", keywordN + "%", keywordEN + "%", keywordE + "%"},
                    null, null, null);

            // Third pass: only the unchanged keyword is looked for in the Turkish columns, never
            // its ŋ or ė spellings. With keyword "an", a row whose turkKelime1 contains "an" is
            // kept unless its gokKelime contains "an" or starts with "aŋ".
            while (c.moveToNext()) {
                String result;
                if (c.getString(3) == null || c.getString(3).equals(""))
                    result = c.getString(1) + " & " + c.getString(2);
                else if (c.getString(4) == null || c.getString(4).equals(""))
                    result = c.getString(1) + " & " + c.getString(2) + ", " + c.getString(3);
                else if (c.getString(5) == null || c.getString(5).equals(""))
                    result = c.getString(1) + " & " + c.getString(2) + ", " + c.getString(3) + ", " + c.getString(4);
                else
                    result = c.getString(1) + " & " + c.getString(2) + ", " + c.getString(3) + ", " + c.getString(4) + ", " + c.getString(5);

                results.add(result);
            }
            c.close();
        }

        // Results come in pass order: first, second, then third. No query has ORDER BY, so the
        // order within a pass is whatever SQLite returns.
        return results;
    }
    /**
     * Unlike searchGokKelime, there is no minimum keyword length, no combined n/e variant, and the
     * result format is ">"-separated with the id first: "id>gok>turk[>extra...]". The "% "
     * patterns match the keyword at the start of any later space-separated word.
     */
    public List<String> searchGokKelimeWords(String keyword){
        List<String> results=new ArrayList<String>();
        // Only whole-keyword swaps are tried: all n to ŋ, or all e to ė, never both at once. With
        // keyword "en", the spellings tried are "en", "eŋ" and "ėn", so a word starting with "ėŋ"
        // is not found.
        String keywordN=keyword.replace('n','ŋ');
        String keywordE=keyword.replace('e','ė');

        SQLiteDatabase db = getReadableDatabase();
        // One query with six ORed patterns returns each row at most once. With no length check, an
        // empty keyword turns the first pattern into "%", which matches every row with a non-null
        // gokKelime.
        Cursor c = db.query("Sozluk",
                new String[]{"id", "gokKelime",
                        "turkKelime", "turkKelime1", "turkKelime2", "turkKelime3"},
                "gokKelime like ? OR "
                        + "gokKelime like ? OR "
                        + "gokKelime like ? OR "
                        + "gokKelime like ? OR "
                        + "gokKelime like ? OR "
                        + "gokKelime like ?",
                new String[]{keyword+"%", "% "+keyword+"%", keywordN+"%", "% "+keywordN+"%", keywordE+"%", "% "+keywordE+"%"},
                null, null, null);


        // Column 0, the id, is read as text and leads the string, so a row with id 7, gokKelime
        // "x", turkKelime "y" and no extras becomes "7>x>y". Extras follow the same
        // stop-at-first-empty rule as searchGokKelime.
        while(c.moveToNext()){
            String result;
            if(c.getString(3)==null || c.getString(3).equals(""))
                result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2);
            else if(c.getString(4)==null || c.getString(4).equals(""))
                result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2)+">"+c.getString(3);
            else if(c.getString(5)==null || c.getString(5).equals(""))
                result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2)+">"+c.getString(3)+">"+c.getString(4);
            else
                result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2)+">"+c.getString(3)+">"+c.getString(4)+">"+c.getString(5);

            results.add(result);
        }
        c.close();

        return results;
    }
    public List<String> searchTurkKelime(String keyword){
        List<String> results=new ArrayList<String>();
        // Without this check an empty keyword would make the first pattern "%" and return the
        // whole table. With it, an empty string gives an empty list.
        if(keyword.length()>=1) {
            SQLiteDatabase db = getReadableDatabase();
            // Only turkKelime is searched, at its start or at the start of any later word after a
            // space. Both patterns sit in one ORed query, so with keyword "a" the text "a ab"
            // matches both yet is returned once.
            Cursor c = db.query("Sozluk",
                    new String[]{"id", "gokKelime",
                            "turkKelime", "turkKelime1", "turkKelime2",
                            "turkKelime3"},
                    "turkKelime like ? OR "
                            + "turkKelime like ?",
                    new String[]{keyword + "%", "% " + keyword + "%"}, null, null, null);


            while (c.moveToNext()) {
                String result;
                if (c.getString(3) == null || c.getString(3).equals(""))
                    result = c.getString(0) + ">" + c.getString(1) + ">" + c.getString(2);
                else if (c.getString(4) == null || c.getString(4).equals(""))
                    result = c.getString(0) + ">" + c.getString(1) + ">" + c.getString(2) + ">" + c.getString(3);
                else if (c.getString(5) == null || c.getString(5).equals(""))
                    result = c.getString(0) + ">" + c.getString(1) + ">" + c.getString(2) + ">" + c.getString(3) + ">" + c.getString(4);
                else
                    result = c.getString(0) + ">" + c.getString(1) + ">" + c.getString(2) + ">" + c.getString(3) + ">" + c.getString(4) + ">" + c.getString(5);

                results.add(result);
            }
            c.close();
        }
        return results;
    }
    /**
     * Same search on turkKelime1 only. A matching turkKelime1 is never empty, so every result here
     * has at least four '>'-separated fields.
     */
    public List<String> searchTurkKelime1(String keyword){
        List<String> results=new ArrayList<String>();

        if(keyword.length()>=1){
            SQLiteDatabase db=getReadableDatabase();
            Cursor c = db.query("Sozluk",
                    new String[]{"id", "gokKelime","turkKelime", "turkKelime1", "turkKelime2", "turkKelime3"},
                    "turkKelime1 like ? "+
                            "OR turkKelime1 like ?",
                    new String[]{keyword+"%", "% "+keyword+"%"}, null, null, null);

            while(c.moveToNext()){
                String result;
                if(c.getString(3)==null || c.getString(3).equals(""))
                    result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2);
                else if(c.getString(4)==null || c.getString(4).equals(""))
                    result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2)+">"+c.getString(3);
                else if(c.getString(5)==null || c.getString(5).equals(""))
                    result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2)+">"+c.getString(3)+">"+c.getString(4);
                else
                    result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2)+">"+c.getString(3)+">"+c.getString(4)+">"+c.getString(5);

                results.add(result);
            }
            c.close();
        }

        return results;
    }
    /**
     * Same search on turkKelime2. The output still stops at the first empty extra column, so when
     * turkKelime1 is empty the matched turkKelime2 text is not part of the returned string.
     */
    public List<String> searchTurkKelime2(String keyword){
        List<String> results=new ArrayList<String>();
        if(keyword.length()>=1){
            SQLiteDatabase db=getReadableDatabase();
            Cursor c = db.query("Sozluk",
                    new String[]{"id", "gokKelime",
                            "turkKelime", "turkKelime1", "turkKelime2","turkKelime3"},
                    "turkKelime2 like ? "+
                            "OR turkKelime2 like ?",
                    new String[]{keyword+"%", "% "+keyword+"%"}, null, null, null);

            while(c.moveToNext()){
                String result;
                if(c.getString(3)==null || c.getString(3).equals(""))
                    result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2);
                else if(c.getString(4)==null || c.getString(4).equals(""))
                    result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2)+">"+c.getString(3);
                else if(c.getString(5)==null || c.getString(5).equals(""))
                    result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2)+">"+c.getString(3)+">"+c.getString(4);
                else
                    result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2)+">"+c.getString(3)+">"+c.getString(4)+">"+c.getString(5);

                results.add(result);
            }
            c.close();
        }

        return results;
    }
    /**
     * Same search on turkKelime3, with the same effect: the matched text shows only when
     * turkKelime1 and turkKelime2 are both non-empty.
     */
    public List<String> searchTurkKelime3(String keyword){
        List<String> results=new ArrayList<String>();
        if(keyword.length()>=1){
            SQLiteDatabase db=getReadableDatabase();
            Cursor c = db.query("Sozluk",
                    new String[]{"id", "gokKelime",
                            "turkKelime", "turkKelime1", "turkKelime2", "turkKelime3"},
                    "turkKelime3 like ? "+
                            "OR turkKelime3 like ?",new String[]{keyword+"%", "% "+keyword+"%"}, null, null, null);

            while(c.moveToNext()){
                String result;
                if(c.getString(3)==null || c.getString(3).equals(""))
                    result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2);
                else if(c.getString(4)==null || c.getString(4).equals(""))
                    result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2)+">"+c.getString(3);
                else if(c.getString(5)==null || c.getString(5).equals(""))
                    result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2)+">"+c.getString(3)+">"+c.getString(4);
                else
                    result=c.getString(0)+">"+c.getString(1)+">"+c.getString(2)+">"+c.getString(3)+">"+c.getString(4)+">"+c.getString(5);

                results.add(result);
            }
            c.close();
        }

        return results;
    }
}
