/*
 * Publishes stock, purchase and sales uploads through three timing endpoints and reads them back
 * from a RocketMQ broker started for this class. The test seeds rows under tenant 1, keyed by a
 * per-instance internal code, then calls each endpoint. It polls the environment-suffixed topic
 * with a pull consumer and keeps only the rows whose productCode matches that code. After each
 * test the drug-list entry for that code is deleted.
 */
package com.eltavel.sys.web.pharmacy;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.RocketMQServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.apache.rocketmq.client.consumer.DefaultMQPullConsumer;
import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.common.message.MessageExt;
import org.apache.rocketmq.common.message.MessageQueue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

/** The Baiji uploads go to the real RocketMQ broker, on their topics with the environment's suffix. */
class PharmacyUploadTest extends PharmacyTestBase {

    /**
     * The name server port can be set through TEST_NAMESRV_PORT and falls back to 18096.
     */
    private static final int NAMESRV_PORT = Integer.parseInt(System.getenv().getOrDefault("TEST_NAMESRV_PORT", "18096"));

    private static Path store;

    private static RocketMQServer rocketMQ;

    @Value("${rocketmq.environment.name}")
    private String environment;

    /**
     * JUnit makes a new instance per test by default, so each test gets its own code. The rows of
     * other runs on the same topic are then filtered out.
     */
    private final String internalCode = unique();

    @BeforeAll
    static void startRocketMQ() throws Exception {
        store = Files.createTempDirectory("rocketmq-test");
        // The second port is three above the name server's, so changing TEST_NAMESRV_PORT moves
        // both.
        rocketMQ = RocketMQServer.start(NAMESRV_PORT, NAMESRV_PORT + 3, store);
    }

    @AfterAll
    static void stopRocketMQ() throws IOException {
        rocketMQ.shutdown();
        try (Stream<Path> files = Files.walk(store)) {
            // Reverse order deletes files before their directories, because File.delete fails on a
            // directory that is not empty; its results are ignored.
            files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    @AfterEach
    void dropListedDrug() {
        // These rows live under tenant 1, not under the per-test tenant, so they must be removed
        // explicitly.
        jdbc.update("DELETE FROM sys_dict_value WHERE tenant_id = 1 AND type = 'bj_drug_list' AND value = ?", internalCode);
    }

    /** The rows of the messages on the topic (with the environment's suffix) that name this test's drug. */
    private List<JSONObject> uploaded(String topic) throws Exception {
        DefaultMQPullConsumer consumer = new DefaultMQPullConsumer("pharmacy-upload-test");
        consumer.setNamesrvAddr("127.0.0.1:" + NAMESRV_PORT);
        consumer.setInstanceName("pharmacy-upload-test");
        consumer.start();
        List<JSONObject> found = new ArrayList<>();
        try {
            // Polls up to 50 times at 200 ms, about 10 seconds in all, and stops after the first
            // pass that finds a matching row.
            for (int i = 0; i < 50 && found.isEmpty(); i++) {
                Thread.sleep(200);
                Set<MessageQueue> queues;
                try {
                    queues = consumer.fetchSubscribeMessageQueues(topic + "_" + environment);
                } catch (MQClientException noTopicYet) {
                    // Fetching the queues throws until the topic exists, so the loop just tries
                    // again.
                    continue;
                }
                for (MessageQueue queue : queues) {
                    // Each pass reads from offset 0, up to 32 messages per queue; a null found
                    // list is treated as empty.
                    List<MessageExt> messages = consumer.pull(queue, "*", 0, 32).getMsgFoundList();
                    for (MessageExt message : messages == null ? List.<MessageExt>of() : messages) {
                        // Each message body is a JSON array of rows.
                        JSON.parseArray(new String(message.getBody(), StandardCharsets.UTF_8), JSONObject.class).stream()
                                .filter(row -> internalCode.equals(row.getString("productCode"))).forEach(found::add);
                    }
                }
            }
        } finally {
            consumer.shutdown();
        }
        return found;
    }

    @Test
    void stockPurchaseAndSalesUploadsArePublishedToTheBroker() throws Exception {
        String yesterday = LocalDate.now().minusDays(1).toString();
        // The drug is listed in bj_drug_list under the same code as its internal_code, and the
        // uploads report that code as productCode.
        jdbc.update("INSERT INTO sys_dict_value (tenant_id, type, label, value) VALUES (1, 'bj_drug_list', '阿莫西林胶囊', ?)",
                internalCode);
        // Inserts each org_code entry only when it is missing, since these tenant 1 rows are not
        // removed after the test and would otherwise pile up across runs.
        jdbc.update("INSERT INTO sys_dict_value (tenant_id, type, label, value) SELECT 1, 'org_code', ?, ? FROM DUAL WHERE NOT"
                + " EXISTS (SELECT 1 FROM sys_dict_value WHERE tenant_id = 1 AND type = 'org_code' AND label = ?)",
                "南昌众康医院有限公司", "ZK001", "南昌众康医院有限公司");
        jdbc.update("INSERT INTO sys_dict_value (tenant_id, type, label, value) SELECT 1, 'org_code', ?, ? FROM DUAL WHERE NOT"
                + " EXISTS (SELECT 1 FROM sys_dict_value WHERE tenant_id = 1 AND type = 'org_code' AND label = ?)",
                "江西南华医药有限公司", "NH002", "江西南华医药有限公司");
        String drugsId = unique();
        jdbc.update("INSERT INTO sys_drug (id, drugs_name, trade_name, internal_code, tenant_id) VALUES (?, '阿莫西林胶囊',"
                + " '阿莫仙', ?, 1)", drugsId, internalCode);
        String prescription = unique();
        String visit = "MZ" + unique();
        // A receipt of 10 and an issue of -2, both dated yesterday, leave a stock of 8; only the
        // issue carries a time of day.
        jdbc.update("INSERT INTO sys_drug_pharmacy (id, drugs_id, batch_number, actual_inventory, retail_price, tenant_id,"
                + " in_out_type, in_out_time) VALUES (?, ?, 'B1', 10, 12.5, 1, '1', ?), (?, ?, 'B1', -2, 12.5, 1, '2', ?)",
                unique(), drugsId, yesterday, unique(), drugsId, yesterday + " 10:00:00");
        // The issue is linked to a prescription, which is linked to a visit and its medical
        // record. This chain supplies the sale's outpatient number, source hospital and diagnosis.
        jdbc.update("UPDATE sys_drug_pharmacy SET prescription_id = ? WHERE drugs_id = ? AND in_out_type = '2'", prescription,
                drugsId);
        jdbc.update("INSERT INTO out_prescription (prescription_no, tenant_id, outpatient_no) VALUES (?, 1, ?)", prescription, visit);
        jdbc.update("INSERT INTO out_medical_record (tenant_id, outpatient_no, patient_name, source_hospital, diagnosis)"
                + " VALUES (1, ?, '张三', '南昌市第一医院', '急性支气管炎')", visit);
        String stockIn = unique();
        // A warehouse intake confirmed yesterday with 20 units of lot B1 at 8 feeds the purchase
        // upload.
        jdbc.update("INSERT INTO sys_drug_inventory_in (id, tenant_id, confirm_time) VALUES (?, 1, ?)", stockIn,
                yesterday + " 09:00:00");
        jdbc.update("INSERT INTO sys_drug_inventory_in_prescription (id, drug_inventory_in_id, drug_id, drug_num,"
                + " purchase_price, batch_number, tenant_id) VALUES (?, ?, ?, 20, 8, 'B1', 1)", unique(), stockIn, drugsId);

        assertThat(post("/sysDrug/pharmacy/timingUploadDrugStockList", "{}")).containsEntry("code", "200");
        // One stock row for lot B1 with 10 − 2 = 8 units.
        assertThat(uploaded("rocketMQ-out-inventoryDataTopic")).singleElement()
                .satisfies(row -> assertThat(row).containsEntry("productLot", "B1").containsEntry("productQty", 8)
                        .containsEntry("purchaseName", "南昌众康医院有限公司").containsEntry("stockStatus", "正常可销"));

        assertThat(post("/sysDrug/pharmacy/timingUploadDrugPurchaseList", "{}")).containsEntry("code", "200");
        // 20 units, with seller and purchase codes taken from the two org_code entries.
        assertThat(uploaded("rocketMQ-out-purchaseDataTopic")).singleElement()
                .satisfies(row -> assertThat(row).containsEntry("productQty", 20).containsEntry("sellerCode", "NH002")
                        .containsEntry("purchaseCode", "ZK001"));

        // A range of yesterday to yesterday covers the issue made at 10:00.
        assertThat(post("/sysDrug/pharmacy/timingUploadDrugSellList", Map.of("startDate", yesterday, "endDate", yesterday)))
                .containsEntry("code", "200");
        // The quantity 2 is the size of the -2 issue.
        assertThat(uploaded("rocketMQ-out-saleDataTopic")).singleElement()
                .satisfies(row -> assertThat(row).containsEntry("productQty", 2).containsEntry("outpatientNo", visit)
                        .containsEntry("purchaseName", "南昌市第一医院").containsEntry("indication", "急性支气管炎")
                        .containsEntry("sellerCode", "ZK001"));
    }
}
