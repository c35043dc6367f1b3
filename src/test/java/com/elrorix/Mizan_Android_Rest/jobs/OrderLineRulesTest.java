/*
 * Checks the order-line rules on PosHead, PosItem and ViewRateValue directly, without the screens,
 * in the Robolectric application. Before each test the box store gets two currencies: the master
 * at rate 1 and a second at rate 1000. The POS currency is set to the master, and the bill type is
 * set to handle VAT. The Mat fixtures come from JSON written with single quotes. After each test
 * the store is closed and the bill type reset, so no test's settings reach the next.
 */
package com.elrorix.Mizan_Android_Rest.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elrorix.Mizan_Android_Rest.ControllerHelper.ViewRateValue;
import com.elrorix.Mizan_Android_Rest.Model.BillType;
import com.elrorix.Mizan_Android_Rest.Model.Cur;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.Model.rstDeviceProfile;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.PosItemHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The order-line rules that adding items, editing lines and sending rest on (jobs 6-8). */
@RunWith(RobolectricTestRunner.class)
public class OrderLineRulesTest
{
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private static final String LIRA = "cur-lira";
    /**
     * Coffee's second unit at 7000 is the pot price the UI tests expect.
     */
    private final Mat coffee = mat("{'ID':'coffee','DefaultUnit':1,'U1Price1':2000,'U2Price1':7000,'Cur_ID':'cur-lira'}");
    private final Mat pizza = mat("{'ID':'pizza','DefaultUnit':2,'U1Price1':3000,'U2Price1':12000,'VAT':10,'Cur_ID':'cur-lira'}");
    /**
     * Salad is priced in the rate-1000 currency, so its 5 becomes 5000 in the POS currency.
     */
    private final Mat salad = mat("{'ID':'salad','DefaultUnit':1,'U1Price1':5,'U2Price1':8,'Cur_ID':'cur-usd'}");
    private final Mat juice = mat("{'ID':'juice','DefaultUnit':1,'U1Price1':4000,'U3Price1':40000,'VAT':10,'Cur_ID':'cur-lira'}");

    private static Mat mat(String json)
    {
        // Single quotes become double quotes, so JSON can be written inside Java strings without
        // escapes.
        return MyGson.Get().fromJson(json.replace('\'', '"'), Mat.class);
    }

    private static void billType(String json)
    {
        GlobalVriable.setBillType(MyGson.Get().fromJson(json.replace('\'', '"'), BillType.class));
    }

    @Before
    public void data()
    {
        for (String json : new String[]{"{'ID':'cur-lira','Rate':1,'IsMaster':true}", "{'ID':'cur-usd','Rate':1000}"})
            app.getBoxStore().boxFor(Cur.class).put(MyGson.Get().fromJson(json.replace('\'', '"'), Cur.class));
        GlobalVriable.setPosCur_ID(LIRA);
        GlobalVriable.setRstDeviceProfile(new rstDeviceProfile());
        // VAT is handled and, without OptHandleTTC, added on top of prices.
        billType("{'OptHandleVAT':1}");
    }

    @After
    public void closeStore()
    {
        app.getBoxStore().close();
        GlobalVriable.setBillType(new BillType());
    }

    /**
     * An item list entry as Accept would hand it over: item, quantity and remarks.
     */
    private static PosItemHelper helper(Mat mat, double qty, String remarks)
    {
        PosItemHelper h = new PosItemHelper();
        h.setMat_ID(mat.getID());
        h.setMat(mat);
        h.setQty(qty);
        h.setRemarks(remarks);
        return h;
    }

    private PosItem line(Mat mat, double qty)
    {
        PosItem item = new PosItem();
        item.setMat_ID(mat.getID());
        item.setMat(mat);
        item.setQty(qty);
        // CalUnitPrice sets the unit price from the Mat and the stored currency rates.
        item.CalUnitPrice(app);
        return item;
    }

    @Test
    public void acceptedItemsAddUpOnEqualLinesOnly()
    {
        PosItem printed = line(coffee, 1);
        printed.setPrinted(true);
        List<PosItem> lines = new ArrayList<>(Arrays.asList(printed, line(coffee, 1)));
        PosHead.add_PosItem_List_With_Compare(app, lines, Arrays.asList(helper(coffee, 2, ""), helper(coffee, 1, ""),
                helper(coffee, 1, "hot"), helper(salad, 0, ""), helper(pizza, 1, "")));
        // The printed line takes no more quantity, so the unprinted Coffee gets 1 + 2 + 1 = 4.
        // "hot" differs in remarks and gets its own line, and a quantity of 0 adds nothing.
        assertEquals(4, lines.size()); // printed coffee, coffee, coffee "hot", pizza; no salad line for 0
        assertEquals(1, lines.get(0).getQty(), 0);
        assertEquals(4, lines.get(1).getQty(), 0);
        assertEquals("hot", lines.get(2).getRemarks());
        // a new line takes the item's default unit and that unit's price
        assertEquals(2, lines.get(3).getUnit());
        assertEquals(12000, lines.get(3).getUnitPrice(), 0);
        assertEquals(10, lines.get(3).getVATRate(), 0);
    }

    @Test
    public void anotherUnitTakesItsPriceInThePosCurrency()
    {
        PosItem item = line(salad, 2);
        // 5 × 1000 = 5000; unit 2 gives 8 × 1000 = 8000.
        assertEquals(5000, item.getUnitPrice(), 0);
        item.ChangeUnit(app, 2);
        assertEquals(8000, item.getUnitPrice(), 0);
        item.setUnitPrice(7500); // a typed price stays when the same unit is chosen again
        item.ChangeUnit(app, 2);
        assertEquals(7500, item.getUnitPrice(), 0);

        billType("{'OptHandleTTC':true,'OptHandleVAT':1}"); // prices include VAT
        PosItem jug = line(juice, 1);
        jug.ChangeUnit(app, 3);
        // With prices including VAT, the 40000 jug price is stored net: 40000 / 1.1 = 36363.636…;
        // the shown total adds the 10% back to 40000.
        assertEquals(36363.63636, jug.getUnitPrice(), 1e-9);
        assertEquals(40000, jug.getTotalWithDiscountPosItemForShow(), 1e-3);
    }

    @Test
    public void discountFreeAndReturnOnTheTotals()
    {
        PosItem pot = line(coffee, 4);
        pot.ChangeUnit(app, 2);
        pot.setDiscRate(10);
        // 4 × 7000 = 28000, and 10% off leaves 25200. The discount value is the whole line's 2800.
        assertEquals(25200, pot.getTotalWithDiscountPosItem(), 1e-9);
        assertEquals(2800, pot.getDiscValue(), 1e-9); // the discount dialog's value
        PosItem pizzas = line(pizza, 2);
        PosHead head = new PosHead();
        head.getPosItems().addAll(Arrays.asList(pot, pizzas));
        // Two pizzas: 2 × 12000 = 24000, plus 10% VAT = 26400.
        assertEquals(25200 + 26400, head.getTotal(), 1e-9);

        pizzas.setDiscRate(100); // made free: no price and no VAT
        assertEquals(24000, pizzas.getDiscValue(), 1e-9);
        // At 100% the discount is the full 24000, and the head total loses all 26400, VAT
        // included.
        assertEquals(25200, head.getTotal(), 1e-9);

        // a return line is a copy with its own ID and the negative quantity; it cancels the line
        PosItem back = pot.Copy();
        back.setID("return");
        back.setQty(-pot.getQty());
        head.getPosItems().add(back);
        assertTrue(back.isItemReturned());
        assertFalse(pot.isItemReturned());
        assertNotEquals(pot.getID(), back.getID());
        assertEquals(7000, back.getUnitPrice(), 0);
        // The -4 copy at the same 7000 cancels the pot's 25200, so the head total is 0, and a 5%
        // head discount of 0 stays 0.
        assertEquals(0, head.getTotal(), 1e-9);
        head.setDiscRate(5);
        assertEquals(0, head.getTotal(), 1e-9);
        // Setting the copy's quantity leaves the original at 4.
        assertEquals(4, pot.getQty(), 0);
    }

    @Test
    public void discountViewKeepsATypedValueWhileItHasNoBase()
    {
        ViewRateValue view = new ViewRateValue(app);
        view.getEditTextValue().setText("30");
        assertEquals(30, view.getValueAfterRate(), 0);
        // With no base amount, a typed value of 30 is kept and the rate stays 0.
        assertEquals(0, view.getRate(), 0);
    }
}
