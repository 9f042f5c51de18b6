/*
 * Tests the net-hospital read endpoints and doctor ratings by putting rows straight into tables
 * and then calling the endpoints. insert answers the new row's generated id, and department comes
 * from NetHospitalTestBase; these ids are then used both to link rows and to check responses. The
 * areas covered are hospitals and departments with their doctors, department refs, doctor
 * listings, ratings with one per outpatient number, health articles, districts, a filtered
 * hospital list and drug statistics. Some tables here have no tenant column, so values there are
 * made unique by adding tenantId and checked with anySatisfy, since other tests' rows may be
 * present.
 */
package com.eltavel.sys.web.nethospital;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class NetHospitalTest extends NetHospitalTestBase {

    /**
     * Covers hospitals, departments with doctors, department refs and doctor listings, with labels
     * taken from the dictionary rows inserted first.
     */
    @Test
    void hospitalDepartmentsAndDoctors() {
        // These dictionary rows supply the names the endpoints return: hospitalTypeName for type
        // '1' and doctorTitleName for title '1'.
        insert("INSERT INTO sys_dict_value (tenant_id, type, label, value) VALUES (?, 'sys_hospital_type', '综合医院', '1')", tenantId);
        insert("INSERT INTO sys_dict_value (tenant_id, type, label, value) VALUES (?, 'sys_doctor_title', '主任医师', '1')", tenantId);
        int hospital = insert("INSERT INTO sys_hospital (tenant_id, hospital_name, hospital_type) VALUES (?, '一院', '1')", tenantId);
        int dept = department(tenantId, "内科", hospital);
        // department_id is stored as the department's id in text form.
        int doctor = insert("INSERT INTO sys_doctor (tenant_id, user_name, department_id, doctor_title) VALUES (?, '王医生', ?, '1')",
                tenantId, String.valueOf(dept));
        // This doctor's department_id is '0', which is no department, so getDept and the gyt
        // listing leave it out, while the listing without a department counts it.
        insert("INSERT INTO sys_doctor (tenant_id, user_name, department_id) VALUES (?, '李医生', '0')", tenantId);
        // The ref name carries tenantId so that deptInfo, which looks it up by name, finds only
        // this row.
        int ref = insert("INSERT INTO sys_department_ref (dept_name, department_id) VALUES (?, ?)", "内科" + tenantId, dept);
        // Ratings of 4 and 5 give the average userRating of 4.5 asserted below.
        jdbc.update("INSERT INTO sys_doctor_user_rating (doctor_id, user_rating) VALUES (?, 4), (?, 5)", doctor, doctor);

        JSONObject hospitals = get("/netHospital/hospitalInfo?tenantId=" + tenantId).getJSONObject("data");
        assertThat(hospitals.getJSONArray("records")).singleElement().satisfies(h -> assertThat((JSONObject) h)
                .containsEntry("hospitalName", "一院").containsEntry("hospitalTypeName", "综合医院"));

        JSONArray depts = get("/netHospital/getDept?tenantId=" + tenantId).getJSONArray("data");
        assertThat(depts).singleElement().satisfies(d -> assertThat(((JSONObject) d).getJSONArray("doctorList"))
                .singleElement().satisfies(doc -> assertThat((JSONObject) doc).containsEntry("userName", "王医生")));

        JSONArray refs = get("/netHospital/deptInfo?deptName=内科" + tenantId).getJSONArray("data");
        assertThat(refs).singleElement().satisfies(r -> assertThat((JSONObject) r).containsEntry("id", ref).containsEntry("departmentId", dept));

        // With source gyt, departmentId is the ref's id, not the department's; the one doctor
        // returned has department, hospital and title names filled in.
        JSONArray gyt = post("/netHospital/doctorInfo", Map.of("tenantId", tenantId, "source", "gyt", "departmentId", ref,
                "current", 1, "size", 10)).getJSONArray("data");
        assertThat(gyt).hasSize(1);
        assertThat(gyt.getJSONObject(0)).containsEntry("userName", "王医生").containsEntry("departmentName", "内科")
                .containsEntry("hospitalName", "一院").containsEntry("doctorTitleName", "主任医师");
        assertThat(gyt.getJSONObject(0).getDoubleValue("userRating")).isEqualTo(4.5);
        // With only the tenant and size 0, both of the tenant's doctors come back, including the
        // one with no department.
        assertThat(post("/netHospital/doctorInfo", Map.of("tenantId", tenantId, "size", 0)).getJSONArray("data")).hasSize(2);
    }

    @Test
    void ratingAddedThenListedAndASecondForTheVisitRefused() {
        // The outpatient number carries tenantId so that rating lookups by number see only this
        // test's rows; tenantId also serves as the doctor id, and no doctor row is inserted for
        // it.
        String no = "MZ" + tenantId;
        Map<String, Object> rating = Map.of("doctorId", tenantId, "userName", "张三", "userRating", 4.5, "userRemark", "耐心",
                "userDate", "2024-05-01 10:00:00", "outpatientNo", no);
        assertThat(post("/netHospital/addRating", rating)).containsEntry("code", "200");
        // user_date is stored as the text that was sent.
        assertThat(jdbc.queryForMap("SELECT doctor_id, user_remark, user_date FROM sys_doctor_user_rating WHERE outpatient_no = ?", no))
                .containsEntry("doctor_id", tenantId).containsEntry("user_remark", "耐心").containsEntry("user_date", "2024-05-01 10:00:00");

        JSONArray list = post("/netHospital/getRatingList", Map.of("doctorId", tenantId, "current", 1, "size", 10)).getJSONArray("data");
        assertThat(list).singleElement().satisfies(r -> assertThat((JSONObject) r).containsEntry("userName", "张三")
                .containsEntry("outpatientNo", no));
        JSONObject byNo = get("/netHospital/getRatingByOutPatientNo?outpatientNo=" + no).getJSONObject("data");
        assertThat(byNo).containsEntry("userRemark", "耐心");
        assertThat(byNo.getDoubleValue("userRating")).isEqualTo(4.5);

        // A second rating for the same outpatient number is refused with a message, and the table
        // still holds one row.
        assertThat(post("/netHospital/addRating", Map.of("doctorId", tenantId, "userRating", 1, "outpatientNo", no)))
                .containsEntry("msg", "此次复诊已评价!").doesNotContainEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_doctor_user_rating WHERE outpatient_no = ?", Integer.class, no)).isEqualTo(1);
        // An outpatient number that has no rating answers null data.
        assertThat(get("/netHospital/getRatingByOutPatientNo?outpatientNo=none" + tenantId).get("data")).isNull();
    }

    @Test
    void healthArticlesDistrictsAndHospitalList() {
        String title = "冬季防流感" + tenantId;
        insert("INSERT INTO sys_health_pop (title, content) VALUES (?, '勤洗手')", title);
        // The article is listed among all the others, so it is found by its tenant-suffixed title.
        assertThat(post("/netHospital/getHealthPop", Map.of("size", 0)).getJSONArray("data"))
                .anySatisfy(p -> assertThat((JSONObject) p).containsEntry("title", title).containsEntry("content", "勤洗手"));

        String province = "P" + tenantId;
        insert("INSERT INTO sys_district (code, name) VALUES (?, '江西省')", province);
        insert("INSERT INTO sys_district (code, name, parent_code) VALUES (?, '南昌市', ?)", "C" + tenantId, province);
        // With a code, queryDistrict lists the children of that code: only the city whose
        // parent_code is the province.
        assertThat(get("/netHospital/queryDistrict?code=" + province).getJSONArray("data")).singleElement()
                .satisfies(d -> assertThat((JSONObject) d).containsEntry("name", "南昌市").containsEntry("parentCode", province));
        // Without a code, the province, which has no parent, is listed and its city is not.
        assertThat(get("/netHospital/queryDistrict").getJSONArray("data"))
                .anySatisfy(d -> assertThat((JSONObject) d).containsEntry("code", province))
                .noneSatisfy(d -> assertThat((JSONObject) d).containsEntry("code", "C" + tenantId));

        String district = "D" + tenantId;
        String tag = "yb" + tenantId;
        insert("INSERT INTO sys_dict_value (tenant_id, type, label, value) VALUES (?, 'sys_hospital_tag', '医保定点', ?)", tenantId, tag);
        // Two hospitals share the district and only one carries the tag, so filtering by the tag
        // returns one hospital, with the tag's dictionary label in hospitalTagList.
        insert("INSERT INTO sys_hospital_list (hospital_name, hospital_grade, district, hospital_tag) VALUES ('省人民医院', '3', ?, ?)", district, tag);
        insert("INSERT INTO sys_hospital_list (hospital_name, hospital_grade, district) VALUES ('区医院', '2', ?)", district);
        JSONArray hospitals = post("/netHospital/queryHospitalList", Map.of("district", district, "hospitalTag", tag)).getJSONArray("data");
        assertThat(hospitals).singleElement().satisfies(h -> {
            assertThat((JSONObject) h).containsEntry("hospitalName", "省人民医院");
            assertThat(((JSONObject) h).getJSONArray("hospitalTagList").getJSONObject(0)).containsEntry("label", "医保定点");
        });
        // Filtering by district alone returns both hospitals.
        assertThat(post("/netHospital/queryHospitalList", Map.of("district", district)).getJSONArray("data")).hasSize(2);
    }

    @Test
    void drugStatisticsListed() {
        // A random id makes this row findable among whatever drug statistics other tests left.
        String id = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO sys_drug_statistics (id, drugs_id, drugs_name) VALUES (?, '42', ?)", id, "阿莫西林" + tenantId);
        assertThat(get("/drugStatistics/drugInfo").getJSONArray("data")).anySatisfy(d -> assertThat((JSONObject) d)
                .containsEntry("id", id).containsEntry("drugsId", "42").containsEntry("drugsName", "阿莫西林" + tenantId));
    }
}
