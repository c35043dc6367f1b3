/*
 * Robolectric tests of the data layer against the real MyApplication. They cover a saved sync
 * payload queried back and a put-and-get for every model entity. They also cover item and head
 * totals under each bill option, the table status converter, and the Gson, exception-text and
 * number helpers. Each test reaches the store through app.getBoxStore. closeStore then closes it
 * and resets the global bill type, and the next getBoxStore opens it again.
 */
package com.elrorix.Mizan_Android_Rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elrorix.Mizan_Android_Rest.Controller.AndroidDataSyncController;
import com.elrorix.Mizan_Android_Rest.Controller.CurController;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;
import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.Model.AndroidDataSync;
import com.elrorix.Mizan_Android_Rest.Model.BillType;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitFilter;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.Mat_;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.Model.rstSection;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.helper.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.NumberString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Property;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Robolectric's application is this app's MyApplication, so the store, request queue and
     * preferences are the real ones.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @After
    public void closeStore() {
        app.getBoxStore().close();
        // A new BillType has every option off, so the next test does not inherit the last test's
        // bill options.
        GlobalVriable.setBillType(new BillType());
    }

    private static <T> T json(String json, Class<T> type) {
        // Every single quote becomes a double quote, so test JSON cannot hold an apostrophe inside
        // a value.
        return MyGson.Get().fromJson(json.replace('\'', '"'), type);
    }

    @Test
    public void syncPayloadIsSavedAndReadBack() {
        AndroidDataSync sync = json("{'PosButtonGroup_ID':'g1','PosSession_ID':'s1','PosCur_ID':'cur-sar',"
                + "'AgentAcc':{'ID':'acc1','NameA':'Naqdi','NameE':'Cash'},'rstDeviceProfile':{'ID':'dp1'},"
                + "'Settings':[{'ID':'set1','Value':'1'}],'BillTypes':[{'OptHandleVAT':1}],"
                + "'Curs':[{'ID':'cur-usd','Code':'1','Rate':3.75},{'ID':'cur-sar','Code':'2','Rate':1,'IsMaster':true}],"
                + "'Mats':[{'ID':'m1','NameE':'Tea','U1Price1':10,'Cur_ID':'cur-usd'}],"
                + "'rstSections':[{'ID':'sec1','Code':1,'NameE':'Hall'},{'ID':'sec2','Code':2,'NameE':'Garden'}],"
                + "'rstTables':[{'ID':'t1','rstSection_ID':'sec1','Code':1,'Status':'Reserved'},"
                + "{'ID':'t2','rstSection_ID':'sec1','Code':2},{'ID':'t3','rstSection_ID':'sec2','Code':3,'Status':'Opened'}]}",
                AndroidDataSync.class);
        // Besides the entities, save sets the global bill type, the agent account and the
        // PosCur_ID preference, which the last asserts check.
        AndroidDataSyncController.save(app, sync);
        BoxStore store = app.getBoxStore();

        List<rstSection> sections = store.boxFor(rstSection.class).getAll();
        assertEquals(2, sections.size());
        // ObjectBox returns getAll in id order, and ids follow put order, so index 1 is the second
        // section in the payload.
        assertEquals("Garden", sections.get(1).getNameE());

        Box<rstTable> tables = store.boxFor(rstTable.class);
        assertEquals(TableStatus.Reserved, tables.query().equal(rstTable_.ID, "t1").build().findUnique().getStatus());
        assertEquals(TableStatus.Opened, tables.query().equal(rstTable_.ID, "t3").build().findUnique().getStatus());
        // the dialogs look free tables up by ordinal()
        List<rstTable> free = tables.query().equal(rstTable_.Status, TableStatus.Avaliable.ordinal()).build().find();
        // t2 has no Status in the JSON, so it keeps the default Avaliable; it is the only free
        // table, since t1 and t3 carry Reserved and Opened.
        assertEquals(1, free.size());
        assertEquals("t2", free.get(0).getID());
        // Counts without loading: t1 and t2 both belong to sec1.
        assertEquals(2, tables.query().equal(rstTable_.rstSection_ID, "sec1").build().count());

        // cur-sar is the only currency with IsMaster true, even though it comes second in the
        // list.
        assertEquals("cur-sar", CurController.findMaster(app).getID());
        assertEquals(3.75, CurController.findByID(app, "cur-usd").getRate(), 0);
        // Both an unknown ID and a null ID give null rather than an exception.
        assertNull(CurController.findByID(app, "none"));
        assertNull(CurController.findByID(app, null));

        // a Mat priced in USD, shown in the POS currency
        Mat tea = store.boxFor(Mat.class).query().equal(Mat_.ID, "m1").build().findUnique();
        // 10 in cur-usd at rate 3.75, divided by the rate 1 of the POS currency cur-sar, gives
        // 37.5.
        assertEquals(37.5, tea.getPriceUnit(app, 1), 1e-9);

        assertEquals(1, GlobalVriable.getBillType().getOptHandleVAT());
        assertEquals("Cash", GlobalVriable.getAgentAcc().getMyNameToShow());
        // The payload's PosCur_ID ends up in the private preferences file named Main.
        assertEquals("cur-sar", app.getSharedPreferences("Main", Context.MODE_PRIVATE).getString("PosCur_ID", null));
    }

    /** Every entity of the model: fill each stored field, put, get, compare. */
    @Test
    public void everyEntityOfTheModelStoresAndLoads() throws Exception {
        BoxStore store = app.getBoxStore();
        // 15 is the length of ENTITIES in MyObjectBox, so adding an entity means changing this
        // number.
        assertEquals(15, store.getAllEntityClasses().size());
        for (Class<?> type : store.getAllEntityClasses()) {
            @SuppressWarnings("unchecked")
            Box<Object> box = (Box<Object>) store.boxFor(type);
            Object entity = type.getDeclaredConstructor().newInstance();
            Property<?>[] properties = box.getEntityInfo().getAllProperties();
            for (Property<?> p : properties) {
                // The id stays 0, so put assigns a new one, which get then uses.
                if (p.isId) continue;
                // Property.name is the Java field name, so reflection finds the private field.
                Field f = type.getDeclaredField(p.name);
                f.setAccessible(true);
                // The sample differs from the field's default, so a field the store drops fails
                // the compare below.
                f.set(entity, sample(f, entity, p.id));
            }
            Object loaded = box.get(box.put(entity));
            for (Property<?> p : properties) {
                Field f = type.getDeclaredField(p.name);
                f.setAccessible(true);
                // deepEquals compares byte[] fields by content, and the message names the failing
                // class and field.
                assertTrue(type.getSimpleName() + "." + p.name, Objects.deepEquals(f.get(entity), f.get(loaded)));
            }
        }
    }

    /**
     * Values come from the property id. For id 3 a String gets "v3", an int 3, a long 1003, a
     * double 3.5, a float 3.25 and a Date 1500000000003 ms.
     */
    private static Object sample(Field f, Object entity, int id) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == String.class) return "v" + id;
        if (t == int.class || t == Integer.class) return id;
        if (t == long.class || t == Long.class) return 1000L + id;
        if (t == short.class || t == Short.class) return (short) id;
        if (t == byte.class) return (byte) id;
        if (t == double.class || t == Double.class) return id + 0.5;
        if (t == float.class) return id + 0.25f;
        // Flips whatever the field holds now, so a boolean that starts true is tested with false.
        if (t == boolean.class) return !f.getBoolean(entity);
        if (t == Date.class) return new Date(1500000000000L + id);
        if (t == byte[].class) return new byte[]{1, (byte) id};
        // Every other type gets TableStatus.Onpayment; f.set throws if the field is some other
        // class.
        return TableStatus.Onpayment;
    }

    @Test
    public void totalsUnderEachBillTypeOption() {
        // Price 12.5 with 25% VAT; taking VAT out of a price that includes it gives 12.5 / 1.25 =
        // 10.
        Mat mat = json("{'ID':'m1','U1Price1':12.5,'VAT':25}", Mat.class);
        // PosCur_ID is cleared, so the expected prices below are the Mat's own 12.5 with no
        // currency rate applied.
        GlobalVriable.setPosCur_ID(null);
        // OptHandleTTC: the price includes VAT; OptHandleVAT 0: no VAT; otherwise VAT on top
        String[] options = {"{'OptHandleTTC':true,'OptHandleVAT':1}", "{'OptHandleVAT':0}", "{'OptHandleVAT':1}"};
        // Case by case: TTC takes the VAT out and gives 10; VAT 0 keeps 12.5 at rate 0; plain VAT
        // keeps 12.5 at rate 25.
        double[] unitPrice = {10, 12.5, 12.5};
        double[] vatRate = {25, 0, 25};
        for (int i = 0; i < options.length; i++) {
            GlobalVriable.setBillType(json(options[i], BillType.class));
            PosItem item = new PosItem();
            item.setMat(mat);
            // CalUnitPrice reads the global bill type set two lines up, so that assignment must
            // come first.
            item.CalUnitPrice(app);
            // The option JSON serves as the failure message, so a failure shows which case broke.
            assertEquals(options[i], unitPrice[i], item.getUnitPrice(), 1e-9);
            assertEquals(options[i], vatRate[i], item.getVATRate(), 0);
        }

        PosItem a = new PosItem();
        a.setQty(2);
        a.setUnitPrice(50);
        a.setDiscRate(10);
        a.setVATRate(10);
        PosItem b = new PosItem();
        b.setQty(1);
        b.setUnitPrice(20);
        PosHead head = new PosHead();
        head.getPosItems().add(a);
        head.getPosItems().add(b);
        head.setDiscRate(5);
        // a: 2 × 50 = 100, less 10% = 90; the head's 5% then gives 90 × 0.95 = 85.5.
        assertEquals(90, a.getTotalWithDiscountPosItem(), 1e-9);
        assertEquals(85.5, a.getTotalWithDiscountPosItemAndDiscountPosHead(5), 1e-9);
        // Item discounts only: 90 for a plus 20 for b gives 110, with no head discount.
        assertEquals(110, head.getTotalWithDiscItemOnly(), 1e-9);

        // VAT after the head discount: 85.5 + 8.55; b: 19
        GlobalVriable.setBillType(json("{'OptHandleVATBillItemsValueOnly':0}", BillType.class));
        assertEquals(94.05, a.getTotalWithVATAndDiscountPosItemAndDiscountPosHead(5), 1e-9);
        // a's 94.05 plus b's 19 (20 less 5%, no VAT) gives 113.05.
        assertEquals(113.05, head.getTotal(), 1e-9);
        // Under this option set the shown item total leaves VAT out, so it stays at 90.
        assertEquals(90, a.getTotalWithDiscountPosItemForShow(), 1e-9);
        // VAT on the items' value only: 90 + 9 - 4.5
        GlobalVriable.setBillType(json("{'OptHandleVATBillItemsValueOnly':1,'OptHandleTTC':true}", BillType.class));
        // The item VAT of 9 is taken on 90 before the 4.5 head discount, so the result is 94.5
        // instead of 94.05.
        assertEquals(94.5, a.getTotalWithVATAndDiscountPosItemAndDiscountPosHead(5), 1e-9);
        // 94.5 for a plus 19 for b gives 113.5.
        assertEquals(113.5, head.getTotal(), 1e-9);
        // Under this option set the shown item total includes the item VAT: 90 + 9 = 99.
        assertEquals(99, a.getTotalWithDiscountPosItemForShow(), 1e-9);
    }

    @Test
    public void tableStatusConverterKeepsTheNumber() {
        rstTable.TableStatusConverter converter = new rstTable.TableStatusConverter();
        for (TableStatus status : TableStatus.values()) {
            // The stored int is the ordinal, which the free-table query in the first test relies
            // on.
            assertEquals(status.ordinal(), (int) converter.convertToDatabaseValue(status));
            assertEquals(status, converter.convertToEntityProperty(status.getNumber()));
        }
        assertNull(converter.convertToEntityProperty(null));
        assertNull(converter.convertToDatabaseValue(null));
        // An unknown number such as 99 falls back to Avaliable rather than null or an exception.
        assertEquals(TableStatus.Avaliable, converter.convertToEntityProperty(99));
    }

    @Test
    public void gsonExceptionTextAndNumbers() {
        HeaderVisitFilter filter = new HeaderVisitFilter();
        // The 123 milliseconds survive only because MyGson's date format keeps them, so the two
        // dates compare equal.
        filter.setStartDateTime(new Date(1234567890123L));
        filter.setMaxDay(3);
        HeaderVisitFilter back = json(MyGson.Get().toJson(filter), HeaderVisitFilter.class);
        assertEquals(filter.getStartDateTime(), back.getStartDateTime());
        assertEquals(Integer.valueOf(3), back.getMaxDay());
        // Gson returns null for empty input instead of throwing.
        assertNull(MyGson.Get().fromJson("", Acc.class));
        // Mobile_ID has no @Expose, so it never shows up in the JSON.
        assertTrue(!MyGson.Get().toJson(new PosItem()).contains("Mobile_ID"));

        // A quoted, pipe-separated error gives back its last part, the message.
        assertEquals("The code is used", ExceptionHandler.GetSqlException("\"Error|SqlException|547|The code is used\""));
        // Text without that shape comes back unchanged.
        assertEquals("Not found", ExceptionHandler.GetSqlException("Not found"));

        // Two decimals at most, with trailing zeros dropped: 2.341 becomes 2.34 and 2.0 becomes 2.
        assertEquals("2.34", NumberString.ToString(2.341));
        assertEquals("0.3", NumberString.ToString(0.1 * 3)); // rounded to the nearest, not up
        assertEquals("2", NumberString.ToString(2.0));
        // A null number prints as 0, and text that does not parse reads as 0.
        assertEquals("0", NumberString.ToString((Integer) null));
        assertEquals(Double.valueOf(0), NumberString.ToDouble("x"));
        assertEquals(Integer.valueOf(12), NumberString.ToInt("12"));
        assertEquals(Float.valueOf(1.5f), NumberString.ToFloat("1.5"));
    }
}
