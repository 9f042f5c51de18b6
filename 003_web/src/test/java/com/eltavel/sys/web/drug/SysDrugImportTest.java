/*
 * Uploads spreadsheets to the general drug import and to the image import, then checks what the
 * general import writes to sys_drug and shows in the page listing.
 */
package com.eltavel.sys.web.drug;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class SysDrugImportTest extends DrugTestBase {

    @Test
    void plainImportKeepsTheKeyOfDropdownValues() {
        String code = "IM" + unique();
        byte[] sheet = xlsx(new Object[]{"药品名称", "药品类型", "规格", "三方药品编码", "剂型"},
                new Object[]{"黄连上清丸", "1-中成药", "6g*10袋", code, "3-丸剂"});
        JSONObject answer = upload("/drug/import", sheet);
        // A dropdown cell such as "1-中成药" keeps only the key before the dash, so drugs_type
        // becomes "1" and dosage_form becomes "3". A new drug starts with status "0".
        assertThat(answer.getJSONArray("data").getJSONObject(0)).containsEntry("drugsType", "1").containsEntry("thirdCode", code);
        assertThat(jdbc.queryForMap("SELECT drugs_name, drugs_type, dosage_form, status FROM sys_drug WHERE third_code = ?", code))
                .containsEntry("drugs_name", "黄连上清丸").containsEntry("drugs_type", "1").containsEntry("dosage_form", "3")
                .containsEntry("status", "0");
        assertThat(get("/drug/pageList?current=1&size=10&thirdCode=" + code).getJSONObject("data").getIntValue("total")).isEqualTo(1);
    }

    @Test
    void drugImageImportReadsTheConfiguredFolder() throws Exception {
        // The image is written as "1.png" in a drug-img folder under the system temp directory,
        // matching the "1" in the first cell of the data row.
        Path dir = Path.of(System.getProperty("java.io.tmpdir"), "drug-img");
        Files.createDirectories(dir);
        Files.write(dir.resolve("1.png"), new byte[]{1});
        byte[] sheet = xlsx(new Object[]{"院内药品目录"}, new Object[]{"序号"}, new Object[]{"1", null, "图", null, null, "997181"});
        assertThat(upload("/drug/importDrugImg", sheet)).containsEntry("data", "导入药品图片成功！");
    }
}
