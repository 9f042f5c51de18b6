/*
 * Builds Excel workbooks of patient rows in memory, uploads them to the patient import endpoint,
 * and reads what the import handed to OutpatientServiceStub for the tenant. The import turns the
 * sex text into a code and rewrites a dotted birthday with hyphens. It also makes a numeric age
 * string a number and sets card type "01". A row without a name, or a workbook with no rows, is
 * refused, and nothing reaches the stub.
 */
package com.eltavel.sys.web.nethospital;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.excel.EasyExcel;
import com.eltavel.stubs.OutpatientServiceStub;
import com.eltavel.sys.api.vo.PatientImportVo;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class PatientImportTest extends NetHospitalTestBase {

    /**
     * Every row gets the same mobile number unless the caller overrides it afterwards.
     */
    private static PatientImportVo patient(String name, String sex, String birthday, String age, String cardNo) {
        PatientImportVo vo = new PatientImportVo();
        vo.setName(name);
        vo.setSex(sex);
        vo.setBirthday(birthday);
        vo.setAgeStr(age);
        vo.setPhone("13900001111");
        vo.setCardNo(cardNo);
        return vo;
    }

    private static byte[] workbook(List<PatientImportVo> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // EasyExcel lays out the columns from PatientImportVo and writes the single sheet to
        // memory, and the bytes are uploaded as the file.
        EasyExcel.write(out, PatientImportVo.class).sheet("患者").doWrite(rows);
        return out.toByteArray();
    }

    @Test
    void workbookPatientsReachTheOutpatientService() {
        PatientImportVo li = patient("李四", "女", null, "22岁", "360102200112300022");
        li.setPhone("0791-86661111");
        byte[] file = workbook(List.of(patient("张三", "男", "1990.01.02", "34", "360102199001020011"), li));
        // data is the number of patients imported, here both rows.
        assertThat(upload("/patient/importPatientExcel", file)).containsEntry("code", "200").containsEntry("data", 2);

        // The stub keeps rows in upload order, so the first is 张三: "男" becomes "1", "1990.01.02"
        // becomes "1990-01-02" and "34" becomes the number 34.
        assertThat(OutpatientServiceStub.patients(tenantId)).hasSize(2).first().satisfies(p -> assertThat(p)
                .containsEntry("name", "张三").containsEntry("sex", "1").containsEntry("birthday", "1990-01-02")
                .containsEntry("age", 34).containsEntry("cardType", "01").containsEntry("cardNo", "360102199001020011"));
        // a row without a birthday and with an age that is no number is imported without them; its phone keeps its hyphen
        assertThat(OutpatientServiceStub.patients(tenantId).get(1)).containsEntry("sex", "2").containsEntry("birthday", null).containsEntry("age", null)
                .containsEntry("phone", "0791-86661111");
    }

    @Test
    void rowWithoutANameIsRefused() {
        assertThat(upload("/patient/importPatientExcel", workbook(List.of(patient(null, "男", "1990.01.02", "34", "360102199001020011")))))
                .containsEntry("msg", "姓名不能为空!").doesNotContainEntry("code", "200");
        assertThat(OutpatientServiceStub.patients(tenantId)).isEmpty();
    }

    @Test
    void workbookWithoutPatientsIsRefused() {
        assertThat(upload("/patient/importPatientExcel", workbook(List.of()))).containsEntry("msg", "必要参数缺失")
                .doesNotContainEntry("code", "200");
        assertThat(OutpatientServiceStub.patients(tenantId)).isEmpty();
    }
}
