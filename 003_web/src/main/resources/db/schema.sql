-- MariaDB schema: one table per entity that a working job uses; applied at start (CREATE TABLE IF NOT EXISTS).

CREATE TABLE IF NOT EXISTS sys_exception (
    id             VARCHAR(64)  NOT NULL PRIMARY KEY,
    tenant_id      INT,
    code           VARCHAR(32),
    message        VARCHAR(1000),
    detail_message TEXT,
    url            VARCHAR(500),
    method         VARCHAR(16),
    remote_user    VARCHAR(100),
    create_id      VARCHAR(64),
    create_time    DATETIME     DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS sys_supplier (
    id                          VARCHAR(64)  NOT NULL PRIMARY KEY,
    tenant_id                   INT,
    supplier_name               VARCHAR(200),
    contacts                    VARCHAR(100),
    phone                       VARCHAR(50),
    business_license            TEXT,
    medical_device_registration TEXT,
    operate_permit              TEXT
);

CREATE TABLE IF NOT EXISTS sys_invoice_config (
    id            INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id     INT,
    saler_tax_num VARCHAR(50),
    saler_tel     VARCHAR(50),
    saler_address VARCHAR(255),
    saler_account VARCHAR(255),
    buyer_name    VARCHAR(200),
    buyer_tax_num VARCHAR(50),
    buyer_phone   VARCHAR(50),
    push_mode     VARCHAR(8),
    clerk         VARCHAR(50),
    invoice_type  VARCHAR(8),
    invoice_line  VARCHAR(8)
);

CREATE TABLE IF NOT EXISTS sys_invoice (
    id                INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    invoice_config_id INT,
    tenant_id         INT,
    order_no          VARCHAR(64),
    invoice_date      VARCHAR(32),
    img_urls          VARCHAR(1000),
    ofd_url           VARCHAR(500),
    serial_no         VARCHAR(64),
    pdf_url           VARCHAR(500),
    red_serial_no     VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS sys_department (
    id                   INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id            INT,
    department_name      VARCHAR(100),
    department_parent_id INT,
    department_type      VARCHAR(32),
    hospital_id          INT,
    whether_reservation  VARCHAR(8),
    status               VARCHAR(8),
    caty                 VARCHAR(32),
    position             VARCHAR(200),
    create_id            INT,
    create_name          VARCHAR(100),
    create_time          DATETIME     DEFAULT CURRENT_TIMESTAMP,
    update_id            INT,
    update_name          VARCHAR(100),
    update_time          DATETIME,
    del_flag             CHAR(1)      DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_ward (
    id            INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id     INT,
    ward_name     VARCHAR(100),
    parent_id     INT,
    py_code       VARCHAR(100),
    wb_code       VARCHAR(100),
    enable_status VARCHAR(8),
    create_id     INT,
    create_name   VARCHAR(100),
    create_time   DATETIME     DEFAULT CURRENT_TIMESTAMP,
    update_id     INT,
    update_name   VARCHAR(100),
    update_time   DATETIME,
    del_flag      CHAR(1)      DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_ward_department (
    id            INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id     INT,
    dept_id       INT,
    ward_id       INT,
    operator_id   INT,
    operator_name VARCHAR(100),
    operator_time DATETIME     DEFAULT CURRENT_TIMESTAMP,
    del_flag      CHAR(1)      DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_doctor (
    id                  INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id           INT,
    user_id             INT,
    user_name           VARCHAR(100),
    department_id       VARCHAR(64),
    job_number          VARCHAR(64),
    id_card             VARCHAR(32),
    doctor_age          VARCHAR(16),
    doctor_birthday     VARCHAR(32),
    doctor_sex          VARCHAR(8),
    doctor_education    VARCHAR(64),
    duties              VARCHAR(32),
    doctor_title        VARCHAR(32),
    phone               VARCHAR(32),
    hs_code             VARCHAR(64),
    avatar              VARCHAR(500),
    doctor_introduce    TEXT,
    visit_dept_position VARCHAR(200),
    online              VARCHAR(8),
    status              VARCHAR(8)   DEFAULT '0',
    create_id           INT,
    create_name         VARCHAR(100),
    create_time         DATETIME     DEFAULT CURRENT_TIMESTAMP,
    update_id           INT,
    update_name         VARCHAR(100),
    update_time         DATETIME,
    del_flag            CHAR(1)      DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_doctor_ward (
    id            INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id     INT,
    doctor_id     INT,
    ward_id       INT,
    operator_id   INT,
    operator_name VARCHAR(100),
    operator_time DATETIME     DEFAULT CURRENT_TIMESTAMP,
    del_flag      CHAR(1)      DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS hs_upload_log (
    id             INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    code           VARCHAR(100),
    param          LONGTEXT,
    result         LONGTEXT,
    create_id      VARCHAR(64),
    create_name    VARCHAR(100),
    drugs_id       VARCHAR(64),
    drugs_name     VARCHAR(200),
    patient_name   VARCHAR(100),
    drug_trac_codg TEXT,
    type           VARCHAR(32),
    create_time    DATETIME     DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS sys_user (
    id          INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id   INT,
    user_name   VARCHAR(100),
    nick_name   VARCHAR(100),
    password    VARCHAR(200),
    phone       VARCHAR(32),
    role_id     INT,
    lock_flag   INT,
    create_id   INT,
    create_name VARCHAR(100),
    create_time DATETIME     DEFAULT CURRENT_TIMESTAMP,
    update_id   INT,
    update_name VARCHAR(100),
    update_time DATETIME,
    del_flag    CHAR(1)      DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_role (
    id          INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id   INT,
    role_name   VARCHAR(100),
    role_key    VARCHAR(100),
    create_id   INT,
    create_name VARCHAR(100),
    create_time DATETIME     DEFAULT CURRENT_TIMESTAMP,
    update_id   INT,
    update_name VARCHAR(100),
    update_time DATETIME,
    del_flag    CHAR(1)      DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_user_role (
    id          INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id   INT,
    user_id     INT,
    role_id     INT,
    create_id   INT,
    create_name VARCHAR(100),
    create_time DATETIME     DEFAULT CURRENT_TIMESTAMP,
    update_id   INT,
    update_name VARCHAR(100),
    update_time DATETIME,
    del_flag    CHAR(1)      DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_hospital (
    id                         INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id                  INT,
    hospital_name              VARCHAR(200),
    hospital_abbreviation      VARCHAR(100),
    hospital_type              VARCHAR(32),
    hospital_phone             VARCHAR(50),
    hospital_email             VARCHAR(100),
    hospital_area              VARCHAR(200),
    hospital_address           VARCHAR(500),
    hospital_remarks           VARCHAR(1000),
    hospital_picture           VARCHAR(500),
    business_license_registr   VARCHAR(100),
    business_license           VARCHAR(500),
    practicing_license_registr VARCHAR(100),
    practicing_license         VARCHAR(500),
    status                     VARCHAR(8),
    organ_id                   INT,
    hospital_code              VARCHAR(64),
    hospital_level             VARCHAR(32),
    create_id                  INT,
    create_name                VARCHAR(100),
    create_time                DATETIME     DEFAULT CURRENT_TIMESTAMP,
    update_id                  INT,
    update_name                VARCHAR(100),
    update_time                DATETIME,
    del_flag                   CHAR(1)      DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_hospital_user (
    id          INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id   INT,
    hospital_id INT,
    user_id     INT,
    create_id   INT,
    create_name VARCHAR(100),
    create_time DATETIME     DEFAULT CURRENT_TIMESTAMP,
    update_id   INT,
    update_name VARCHAR(100),
    update_time DATETIME,
    del_flag    CHAR(1)      DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_dict_value (
    id          INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id   INT,
    type        VARCHAR(100),
    label       VARCHAR(200),
    value       VARCHAR(100),
    sort        INT,
    common      VARCHAR(8),
    create_id   INT,
    create_name VARCHAR(100),
    create_time DATETIME     DEFAULT CURRENT_TIMESTAMP,
    update_id   INT,
    update_name VARCHAR(100),
    update_time DATETIME,
    del_flag    CHAR(1)      DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_param (
    id          VARCHAR(64)  NOT NULL PRIMARY KEY,
    tenant_id   INT,
    name        VARCHAR(100),
    value       VARCHAR(500),
    type        VARCHAR(32),
    create_id   INT,
    create_name VARCHAR(100),
    create_time DATETIME     DEFAULT CURRENT_TIMESTAMP,
    update_id   INT,
    update_name VARCHAR(100),
    update_time DATETIME,
    del_flag    CHAR(1)      DEFAULT '0'
);

-- JSKF_YF (read under tenant 1): the external pharmacies that prescriptions may draw on, comma-separated; empty: none.
INSERT IGNORE INTO sys_param (id, tenant_id, name, value) VALUES ('JSKF_YF', 1, 'JSKF_YF', '');

CREATE TABLE IF NOT EXISTS sys_menu (
    id          INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id   INT,
    name        VARCHAR(100),
    parent_id   VARCHAR(64),
    create_id   INT,
    create_name VARCHAR(100),
    create_time DATETIME,
    update_id   INT,
    update_name VARCHAR(100),
    update_time DATETIME,
    del_flag    VARCHAR(1)   DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_menu_role (
    id      INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    menu_id INT,
    role_id INT
);

CREATE TABLE IF NOT EXISTS sys_login_log (
    id           INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id    INT,
    user_account VARCHAR(100),
    ip_address   VARCHAR(64),
    status       VARCHAR(10),
    access_time  DATETIME
);

CREATE TABLE IF NOT EXISTS sys_oper_log (
    id        INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id INT,
    title     VARCHAR(100),
    method    VARCHAR(255),
    oper_url  VARCHAR(255),
    oper_ip   VARCHAR(64),
    oper_name VARCHAR(100),
    oper_time DATETIME
);

CREATE TABLE IF NOT EXISTS sys_dict (
    id          INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    name        VARCHAR(100),
    type        VARCHAR(100),
    tenant_id   INT,
    create_id   INT,
    create_name VARCHAR(100),
    create_time DATETIME,
    update_id   INT,
    update_name VARCHAR(100),
    update_time DATETIME,
    del_flag    VARCHAR(1)   DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_charge_item (
    id                                  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id                           INT,
    in_hosptial_code                    INT,
    charge_item_code                    VARCHAR(255),
    charge_item_name                    VARCHAR(255),
    py_code                             VARCHAR(255),
    wb_code                             VARCHAR(255),
    treatment_type_code                 VARCHAR(255),
    treatment_type_name                 VARCHAR(255),
    apply_gender_code                   VARCHAR(255),
    apply_gender_name                   VARCHAR(255),
    item_price                          DECIMAL(18,4),
    unit                                VARCHAR(255),
    charge_item_id                      VARCHAR(255),
    source_code                         VARCHAR(255),
    source_name                         VARCHAR(255),
    status_code                         VARCHAR(255),
    status_name                         VARCHAR(255),
    medical_insurance_check_status_code VARCHAR(255),
    medical_insurance_check_status_name VARCHAR(255),
    fail_reason                         TEXT,
    is_merge_charge_item                VARCHAR(255),
    is_user_medical_insurance_id_pay    VARCHAR(255),
    medical_insurance_type_code         VARCHAR(255),
    medical_insurance_type_name         VARCHAR(255),
    medical_insurance_code              VARCHAR(255),
    medical_insurance_name              VARCHAR(255),
    place_medical_insurance_code        VARCHAR(255),
    place_medical_insurance_name        VARCHAR(255),
    charge_item_level                   VARCHAR(255),
    drug_spec                           VARCHAR(255),
    conversion_rate                     VARCHAR(255),
    manufacturer                        VARCHAR(255),
    product_code                        VARCHAR(255),
    product_name                        VARCHAR(255),
    pay_standard                        VARCHAR(255),
    approval_num                        VARCHAR(255),
    drug_type                           VARCHAR(255),
    create_id                           INT,
    create_name                         VARCHAR(255),
    create_time                         DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id                           INT,
    update_name                         VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_charge_category (
    id                   INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    charge_category_code VARCHAR(255),
    charge_category_name VARCHAR(255),
    parent_id            INT,
    py_code              VARCHAR(255),
    tenant_id            INT,
    create_id            INT,
    create_name          VARCHAR(255),
    update_id            INT,
    update_name          VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_charge_item_hs_info (
    id              INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    c_hs_drug_code  VARCHAR(255),
    hs_drug_name    VARCHAR(255),
    loc_drug_code   VARCHAR(255),
    loc_drug_name   VARCHAR(255),
    f5              VARCHAR(255),
    hs_drug_code    VARCHAR(255),
    item_detail     TEXT,
    extend_content  TEXT,
    price_unit      VARCHAR(255),
    illustrate      TEXT,
    fee_level       VARCHAR(255),
    three_level_pay VARCHAR(255),
    two_level_pay   VARCHAR(255),
    one_level_pay   VARCHAR(255),
    remark          TEXT,
    version         INT,
    tenant_id       INT,
    begin_time      DATETIME,
    end_time        DATETIME,
    drug_type       VARCHAR(255),
    hs_type         VARCHAR(255),
    create_id       INT,
    create_name     VARCHAR(255),
    create_time     DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id       INT,
    update_name     VARCHAR(255),
    update_time     DATETIME,
    del_flag        VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_treatment_item (
    id                     INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id              INT,
    item_code              VARCHAR(255),
    item_english_name      VARCHAR(255),
    item_name              VARCHAR(255),
    py_code                VARCHAR(255),
    wb_code                VARCHAR(255),
    apply_gender_code      VARCHAR(255),
    apply_gender_name      VARCHAR(255),
    category_id            INT,
    is_contain_service_fee VARCHAR(255),
    item_type              VARCHAR(255),
    service_object_code    VARCHAR(255),
    service_object_name    VARCHAR(255),
    status_code            VARCHAR(255),
    status_name            VARCHAR(255),
    treatment_type_code    VARCHAR(255),
    treatment_type_name    VARCHAR(255),
    unit                   VARCHAR(255),
    execute_dept_flag      VARCHAR(255),
    execute_dept_id        INT,
    inspect_type           VARCHAR(255),
    specimen               VARCHAR(255),
    create_id              INT,
    create_name            VARCHAR(255),
    update_id              INT,
    update_name            VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_treatment_charge (
    id           INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    charge_id    INT,
    quantity     INT,
    tenant_id    INT,
    treatment_id INT
);

CREATE TABLE IF NOT EXISTS sys_item_hosp_insur_rela (
    id              INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id       INT,
    item_id_hosp    VARCHAR(255),
    item_name_hosp  VARCHAR(255),
    insur_item_code VARCHAR(255),
    insur_item_name VARCHAR(255),
    item_type       VARCHAR(255),
    start_time      DATETIME,
    end_time        DATETIME,
    vali_flag       VARCHAR(255),
    create_id       INT,
    create_time     DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id       INT,
    update_time     DATETIME
);

CREATE TABLE IF NOT EXISTS sys_price_float_setting (
    id                  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    float_type_code     VARCHAR(255),
    tenant_id           INT,
    treatment_type_code VARCHAR(255),
    type_code           VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_price_float_setting_detail (
    id                     INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    price_float_setting_id INT,
    price_floor            INT,
    price_upper            INT,
    tenant_id              INT,
    upper_scale            DECIMAL(18,4)
);

CREATE TABLE IF NOT EXISTS sys_template_manage (
    id                       INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id                INT,
    template_code            VARCHAR(255),
    template_name            VARCHAR(255),
    py_code                  VARCHAR(255),
    wb_code                  VARCHAR(255),
    template_type_code       VARCHAR(255),
    template_type_name       VARCHAR(255),
    presc_template_type_code VARCHAR(255),
    presc_template_type_name VARCHAR(255),
    use_scope_code           VARCHAR(255),
    use_scope_name           VARCHAR(255),
    user_id                  INT,
    apply_gender_code        VARCHAR(255),
    apply_gender_name        VARCHAR(255),
    status_code              VARCHAR(255),
    status_name              VARCHAR(255),
    drug_source_code         VARCHAR(255),
    drug_source_name         VARCHAR(255),
    remark                   TEXT,
    create_id                INT,
    create_name              VARCHAR(255),
    create_time              DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id                INT,
    update_name              VARCHAR(255),
    update_time              DATETIME
);

CREATE TABLE IF NOT EXISTS sys_template_manage_detail (
    id                  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id           INT,
    template_id         INT,
    treatment_id        VARCHAR(255),
    item_code           VARCHAR(255),
    item_name           VARCHAR(255),
    treatment_type_code VARCHAR(255),
    treatment_type_name VARCHAR(255),
    apply_gender_code   VARCHAR(255),
    apply_gender_name   VARCHAR(255),
    unit                VARCHAR(255),
    quantity            INT,
    use_method          VARCHAR(255),
    special_use_method  VARCHAR(255),
    once_dose           VARCHAR(255),
    use_frequency       VARCHAR(255),
    days                VARCHAR(255),
    remark              TEXT,
    specification       VARCHAR(255),
    pack_specification  VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_medical_record_template (
    id                         INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    template_name              VARCHAR(255),
    pin_yin_code               VARCHAR(255),
    create_time                DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_id                  INT,
    create_name                VARCHAR(255),
    update_time                DATETIME,
    update_id                  INT,
    update_name                VARCHAR(255),
    tenant_id                  INT,
    patient_id                 INT,
    patient_name               VARCHAR(255),
    medical_record_no          VARCHAR(255),
    patient_card_no            VARCHAR(255),
    dept_id                    INT,
    dept_name                  VARCHAR(255),
    doctor_id                  INT,
    doctor_name                VARCHAR(255),
    outpatient_no              VARCHAR(255),
    status                     VARCHAR(255),
    record_type                VARCHAR(255),
    record_content             TEXT,
    temperature                DECIMAL(18,4),
    pulse_rate                 VARCHAR(255),
    breathing                  VARCHAR(255),
    blood_pressure_type        VARCHAR(255),
    systolic_pressure          VARCHAR(255),
    diastolic_pressure         VARCHAR(255),
    height                     VARCHAR(255),
    weight                     DOUBLE,
    bmi                        VARCHAR(255),
    saturation                 VARCHAR(255),
    blood_data                 DATETIME,
    blood_type                 VARCHAR(255),
    blood                      VARCHAR(255),
    attachment_address         TEXT,
    disease_history            TEXT,
    surgical_history           TEXT,
    allergy_history            TEXT,
    family_history             TEXT,
    smoking_history            TEXT,
    drinking_histroy           TEXT,
    present_medical_history    TEXT,
    handle_opinion             TEXT,
    cd_type                    VARCHAR(255),
    physical_exam              TEXT,
    auxiliary_inspection       TEXT,
    chief_complaint            TEXT,
    type                       INT,
    remark                     TEXT,
    diagnosis                  TEXT,
    hs_diagnosis               TEXT,
    cd_diagnosis               TEXT,
    narrator                   INT,
    narrator_relationship      INT,
    narrator_relationship_name VARCHAR(255),
    narrator_name              VARCHAR(255),
    narrator_card_no           VARCHAR(255),
    narrator_phone             VARCHAR(255),
    use_scope_code             VARCHAR(255),
    explains                   TEXT,
    user_id                    INT
);

CREATE TABLE IF NOT EXISTS sys_category_setting (
    id            INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    category_code VARCHAR(255),
    category_name VARCHAR(255),
    parent_id     VARCHAR(255),
    parent_name   VARCHAR(255),
    py_code       VARCHAR(255),
    tenant_id     INT,
    create_id     INT,
    create_name   VARCHAR(255),
    create_time   DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id     INT,
    update_name   VARCHAR(255),
    update_time   DATETIME,
    del_flag      VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_drug (
    id                       VARCHAR(64) NOT NULL PRIMARY KEY,
    drugs_name               VARCHAR(255),
    drugs_name_pinyin_code   VARCHAR(255),
    trade_name               VARCHAR(255),
    trade_name_pinyin_code   VARCHAR(255),
    drugs_type               VARCHAR(255),
    drug_classification      VARCHAR(255),
    internal_code            INT,
    third_code               VARCHAR(255),
    syt_drug_name            VARCHAR(255),
    medical_insurance_code   VARCHAR(255),
    medical_insurance_name   VARCHAR(255),
    medical_hs_id            INT,
    level                    VARCHAR(255),
    approval_number          VARCHAR(255),
    specifications           VARCHAR(255),
    manufacturer             VARCHAR(255),
    producer                 VARCHAR(255),
    bar_code                 VARCHAR(255),
    restricted_usage_scope   VARCHAR(255),
    drug_traceable_code      VARCHAR(255),
    fee_category             VARCHAR(255),
    dosage_form              VARCHAR(255),
    drug_properties          VARCHAR(255),
    restricted_use           VARCHAR(255),
    special_drug_labeling    VARCHAR(255),
    essential_medicines      VARCHAR(255),
    usages                   VARCHAR(255),
    administration_cycle     VARCHAR(255),
    frequency                VARCHAR(255),
    allergy_test_type        VARCHAR(255),
    default_usage            VARCHAR(255),
    default_usage_unit       VARCHAR(255),
    default_single_dose      VARCHAR(255),
    default_single_dose_unit VARCHAR(255),
    pack_specification       VARCHAR(255),
    pack_small_units         VARCHAR(255),
    pack_small_units_label   VARCHAR(255),
    pack_large_units         VARCHAR(255),
    pack_large_units_label   VARCHAR(255),
    unpacking                VARCHAR(255),
    trdn_specification       INT,
    trdn_unit                VARCHAR(255),
    retail_price             DECIMAL(18,4),
    classification_id        INT,
    classification_name      VARCHAR(255),
    status                   VARCHAR(255) DEFAULT '0',
    remark                   VARCHAR(255),
    store_name               VARCHAR(255),
    qualified_user_ids       VARCHAR(255),
    tenant_id                INT,
    del_flag                 VARCHAR(1) DEFAULT '0',
    create_time              DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time              DATETIME,
    medical_upload_status    INT
);

CREATE TABLE IF NOT EXISTS sys_drug_pharmacy (
    id                     VARCHAR(64) NOT NULL PRIMARY KEY,
    purchase_price         DECIMAL(18,4),
    retail_price           DECIMAL(18,4),
    inventory_id           VARCHAR(255),
    warehouse              VARCHAR(255),
    medical_insurance_code VARCHAR(255),
    medical_insurance_name VARCHAR(255),
    level                  VARCHAR(255),
    drugs_id               VARCHAR(255),
    drugs_name             VARCHAR(255),
    specifications         VARCHAR(255),
    manufacturer           VARCHAR(255),
    actual_inventory       INT,
    purchase_amount        DECIMAL(18,4),
    retail_amount          DECIMAL(18,4),
    effective_time         DATETIME,
    drug_storage_id        VARCHAR(255),
    drug_storage_name      VARCHAR(255),
    validity_period        VARCHAR(255),
    tenant_id              INT,
    create_id              INT,
    update_id              INT,
    in_out_type            VARCHAR(255),
    in_out_method          VARCHAR(255),
    batch_number           VARCHAR(255),
    shelf_number           VARCHAR(255),
    in_out_time            DATETIME,
    prescription_id        VARCHAR(255),
    warehouse_name         VARCHAR(255),
    classification_id      VARCHAR(255),
    classification_name    VARCHAR(255),
    unit                   VARCHAR(255),
    internal_code          VARCHAR(255),
    third_code             VARCHAR(255),
    visit_type             VARCHAR(255),
    create_name            VARCHAR(255),
    create_time            DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_name            VARCHAR(255),
    update_time            DATETIME,
    del_flag               VARCHAR(255)
);

-- Treatment items ordered for outpatients, written by the outpatient service (pay_status 0: to be paid),
-- read by /sysTreatmentItem/checkToBePaidItems.
CREATE TABLE IF NOT EXISTS out_treatment_item (
    id              INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id       INT,
    item_no         INT,
    patient_name    VARCHAR(255),
    patient_card_no VARCHAR(255),
    pay_status      VARCHAR(255)
);

-- Materials: catalogue, receipts, issues, stocktakes, stock ledger, stock per material, period figures.
CREATE TABLE IF NOT EXISTS sys_material (
    id                      VARCHAR(64)   NOT NULL PRIMARY KEY,
    material_name           VARCHAR(200),
    material_pinyin         VARCHAR(200),
    third_code              VARCHAR(100),
    medical_upload_status   VARCHAR(32),
    medical_hs_id           INT,
    material_specifications VARCHAR(200),
    accounting_subjects     VARCHAR(100),
    material_type           VARCHAR(32),
    manufacturer            VARCHAR(200),
    tenant_id               INT,
    medical_insurance_code  VARCHAR(100),
    medical_insurance_name  VARCHAR(200),
    level                   VARCHAR(32),
    status                  VARCHAR(32),
    pack_specification      VARCHAR(100),
    pack_small_units        VARCHAR(32),
    pack_large_units        VARCHAR(32),
    unpacking               VARCHAR(32),
    retail_price            DECIMAL(18, 4),
    del_flag                CHAR(1)       DEFAULT '0',
    create_time             DATETIME      DEFAULT CURRENT_TIMESTAMP,
    update_time             DATETIME,
    item_code               VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS sys_material_inventory (
    id               VARCHAR(64)    NOT NULL PRIMARY KEY,
    inventory_id     VARCHAR(64),
    level            VARCHAR(32),
    drugs_id         VARCHAR(64),
    drugs_name       VARCHAR(200),
    specifications   VARCHAR(200),
    manufacturer     VARCHAR(200),
    actual_inventory INT,
    purchase_price   DECIMAL(18, 4),
    purchase_amount  DECIMAL(18, 4),
    retail_price     DECIMAL(18, 4),
    retail_amount    DECIMAL(18, 4),
    effective_time   DATETIME,
    validity_period  VARCHAR(64),
    tenant_id        INT,
    in_out_type      VARCHAR(32),
    in_out_method    VARCHAR(32),
    batch_number     VARCHAR(100),
    in_out_time      DATETIME,
    shelf_number     VARCHAR(100),
    create_id        INT,
    create_name      VARCHAR(100),
    create_time      DATETIME       DEFAULT CURRENT_TIMESTAMP,
    update_id        INT,
    update_name      VARCHAR(100),
    update_time      DATETIME,
    del_flag         CHAR(1)        DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_material_inventory_in (
    id                    VARCHAR(64)  NOT NULL PRIMARY KEY,
    acceptance_result     VARCHAR(200),
    audit_status          VARCHAR(32),
    invoice_number        VARCHAR(100),
    purchase_amount       VARCHAR(64),
    remarks               VARCHAR(500),
    reviewed_by           VARCHAR(100),
    supplier_id           VARCHAR(64),
    supplier_name         VARCHAR(200),
    tenant_id             INT,
    warehousing_method    VARCHAR(32),
    warehousing_time      DATETIME,
    warehousing_use       VARCHAR(100),
    warehousing_warehouse VARCHAR(64),
    confirm_time          DATETIME,
    create_id             INT,
    create_name           VARCHAR(100),
    create_time           DATETIME     DEFAULT CURRENT_TIMESTAMP,
    update_id             INT,
    update_name           VARCHAR(100),
    update_time           DATETIME,
    del_flag              CHAR(1)      DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_material_inventory_in_prescription (
    id                        VARCHAR(64)    NOT NULL PRIMARY KEY,
    tenant_id                 INT,
    approval_number           VARCHAR(100),
    batch_number              VARCHAR(100),
    drugs_id                  VARCHAR(64),
    drugs_name                VARCHAR(200),
    effective_time            DATETIME,
    level                     VARCHAR(32),
    manufacturer              VARCHAR(200),
    material_inventory_in_id  VARCHAR(64),
    medical_insurance_code    VARCHAR(100),
    medical_insurance_name    VARCHAR(200),
    purchase_price            DECIMAL(18, 4),
    purchase_sales_difference DECIMAL(18, 4),
    quantity                  INT,
    retail_price              DECIMAL(18, 4),
    specifications            VARCHAR(200),
    unit                      VARCHAR(32),
    create_id                 INT,
    create_name               VARCHAR(100),
    create_time               DATETIME       DEFAULT CURRENT_TIMESTAMP,
    update_id                 INT,
    update_name               VARCHAR(100),
    update_time               DATETIME,
    del_flag                  CHAR(1)        DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_material_inventory_out (
    id                       VARCHAR(64)  NOT NULL PRIMARY KEY,
    audit_status             VARCHAR(32),
    composite_use            VARCHAR(100),
    department_id            VARCHAR(64),
    department_name          VARCHAR(200),
    outbound_method          VARCHAR(32),
    outbound_purchase_amount VARCHAR(64),
    outbound_retail_amount   VARCHAR(64),
    outbound_time            DATETIME,
    outbound_use             VARCHAR(100),
    outbound_warehouse       VARCHAR(64),
    recipient_use            VARCHAR(100),
    remarks                  VARCHAR(500),
    supplier_id              VARCHAR(64),
    supplier_name            VARCHAR(200),
    tenant_id                INT,
    confirm_time             DATETIME,
    create_id                INT,
    create_name              VARCHAR(100),
    create_time              DATETIME     DEFAULT CURRENT_TIMESTAMP,
    update_id                INT,
    update_name              VARCHAR(100),
    update_time              DATETIME,
    del_flag                 CHAR(1)      DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_material_inventory_out_prescription (
    id                        VARCHAR(64)    NOT NULL PRIMARY KEY,
    approval_number           VARCHAR(100),
    batch_number              VARCHAR(100),
    drugs_id                  VARCHAR(64),
    drugs_name                VARCHAR(200),
    effective_time            DATETIME,
    inventory_quantity        INT,
    level                     VARCHAR(32),
    manufacturer              VARCHAR(200),
    material_inventory_out_id VARCHAR(64),
    medical_insurance_code    VARCHAR(100),
    medical_insurance_name    VARCHAR(200),
    purchase_price            DECIMAL(18, 4),
    quantity                  INT,
    retail_price              DECIMAL(18, 4),
    specifications            VARCHAR(200),
    unit                      VARCHAR(32),
    tenant_id                 INT,
    create_id                 INT,
    create_name               VARCHAR(100),
    create_time               DATETIME       DEFAULT CURRENT_TIMESTAMP,
    update_id                 INT,
    update_name               VARCHAR(100),
    update_time               DATETIME,
    del_flag                  CHAR(1)        DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_material_inventory_check (
    id                VARCHAR(64)    NOT NULL PRIMARY KEY,
    check_time        DATETIME,
    inventory_name    VARCHAR(200),
    check_type        VARCHAR(32),
    check_number      INT,
    purchase_price_pl DECIMAL(18, 4),
    retail_price_pl   DECIMAL(18, 4),
    audit_use         VARCHAR(100),
    check_use         VARCHAR(100),
    audit_status      VARCHAR(32),
    tenant_id         INT,
    create_id         INT,
    create_name       VARCHAR(100),
    create_time       DATETIME       DEFAULT CURRENT_TIMESTAMP,
    update_id         INT,
    update_name       VARCHAR(100),
    update_time       DATETIME,
    del_flag          CHAR(1)        DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_material_inventory_check_prescription (
    id                          VARCHAR(64)    NOT NULL PRIMARY KEY,
    drugs_id                    VARCHAR(64),
    drugs_name                  VARCHAR(200),
    material_inventory_check_id VARCHAR(64),
    specifications              VARCHAR(200),
    drug_type                   VARCHAR(32),
    book_inventory              INT,
    reality_inventory           INT,
    pl_number                   INT,
    batch_number                VARCHAR(100),
    purchase_price              DECIMAL(18, 4),
    purchase_price_pl           DECIMAL(18, 4),
    retail_price                DECIMAL(18, 4),
    retail_price_pl             DECIMAL(18, 4),
    manufacturer                VARCHAR(200),
    effective_time              DATETIME,
    tenant_id                   INT,
    create_id                   INT,
    create_name                 VARCHAR(100),
    create_time                 DATETIME       DEFAULT CURRENT_TIMESTAMP,
    update_id                   INT,
    update_name                 VARCHAR(100),
    update_time                 DATETIME,
    del_flag                    CHAR(1)        DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_material_inventory_qc_qm (
    id            VARCHAR(64)  NOT NULL PRIMARY KEY,
    drug_id       VARCHAR(64),
    drug_name     VARCHAR(200),
    drug_year     VARCHAR(4),
    drug_month    VARCHAR(2),
    drug_day      VARCHAR(2),
    drug_opening  INT,
    drug_terminal INT,
    in_num        INT          DEFAULT 0,
    out_num       INT          DEFAULT 0,
    tenant_id     INT,
    create_id     INT,
    update_id     INT
);

CREATE TABLE IF NOT EXISTS sys_material_simple (
    id                     VARCHAR(64)    NOT NULL PRIMARY KEY,
    pinyin                 VARCHAR(200),
    medical_insurance_code VARCHAR(100),
    medical_insurance_name VARCHAR(200),
    level                  VARCHAR(32),
    drugs_id               VARCHAR(64),
    drugs_name             VARCHAR(200),
    specifications         VARCHAR(200),
    manufacturer           VARCHAR(200),
    actual_inventory       INT,
    purchase_amount        DECIMAL(18, 4),
    validity_period        VARCHAR(64),
    tenant_id              INT,
    unit                   VARCHAR(32),
    offline                INT,
    create_id              INT,
    create_name            VARCHAR(100),
    create_time            DATETIME       DEFAULT CURRENT_TIMESTAMP,
    update_id              INT,
    update_name            VARCHAR(100),
    update_time            DATETIME,
    del_flag               CHAR(1)        DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_drug_classification (
    id          INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    name        VARCHAR(255),
    parent_id   VARCHAR(255),
    relation    VARCHAR(255),
    tenant_id   INT,
    del_flag    VARCHAR(1) DEFAULT '0',
    create_id   INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id   INT,
    update_time DATETIME
);

CREATE TABLE IF NOT EXISTS sys_drug_classification_middle (
    id                INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    classification_id INT,
    drug_id           VARCHAR(255),
    tenant_id         INT
);

CREATE TABLE IF NOT EXISTS sys_drug_substance (
    invoice_number           VARCHAR(255),
    odd_numbers              VARCHAR(255),
    warehousing_time         DATETIME,
    drug_id                  VARCHAR(255),
    drug_name                VARCHAR(255),
    specifications           VARCHAR(255),
    drug_type                VARCHAR(255),
    warehousing_method       VARCHAR(255),
    outbound_method          VARCHAR(255),
    supplier_department_id   VARCHAR(255),
    supplier_department_name VARCHAR(255),
    drug_num                 INT,
    unit                     VARCHAR(255),
    purchase_price           DECIMAL(18,4),
    retail_price             DECIMAL(18,4),
    purchase_amount          DECIMAL(18,4),
    purchase_amount_total    DECIMAL(18,4),
    retail_amount            DECIMAL(18,4),
    retail_amount_total      DECIMAL(18,4),
    batch_number             VARCHAR(255),
    operate_time             DATETIME,
    effective_time           DATETIME,
    warehousing_warehouse    VARCHAR(255),
    tenant_id                INT
);

CREATE TABLE IF NOT EXISTS sys_drug_qc_qm (
    id                      VARCHAR(64) NOT NULL PRIMARY KEY,
    drug_id                 VARCHAR(255),
    drug_name               VARCHAR(255),
    opening                 INT,
    terminal                INT,
    in_num                  INT,
    out_num                 INT,
    tenant_id               INT,
    create_id               INT,
    create_time             DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id               INT,
    update_time             DATETIME,
    drug_properties         VARCHAR(255),
    specifications          VARCHAR(255),
    manufacturer            VARCHAR(255),
    unit                    VARCHAR(255),
    opening_procure_amount  DECIMAL(18,4),
    opening_retail_amount   DECIMAL(18,4),
    in_procure_amount       DECIMAL(18,4),
    in_retail_amount        DECIMAL(18,4),
    weighted_mean           DECIMAL(18,4),
    out_procure_amount      DECIMAL(18,4),
    out_retail_amount       DECIMAL(18,4),
    terminal_procure_amount DECIMAL(18,4),
    terminal_retail_amount  DECIMAL(18,4),
    storeroom_type          VARCHAR(255),
    out_time                DATETIME,
    in_time                 DATETIME
);

CREATE TABLE IF NOT EXISTS sys_drug_storage (
    id          INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    name        VARCHAR(255),
    type        VARCHAR(255),
    status      VARCHAR(255),
    tenant_id   INT,
    create_id   INT,
    create_name VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id   INT,
    update_name VARCHAR(255),
    update_time DATETIME,
    del_flag    VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_shelf_pharmacy (
    id             VARCHAR(64) NOT NULL PRIMARY KEY,
    shelf_number   VARCHAR(255),
    type           VARCHAR(255),
    in_out_type    VARCHAR(255),
    inventory_id   VARCHAR(255),
    batch_number   VARCHAR(255),
    warehouse      VARCHAR(255),
    drugs_id       VARCHAR(255),
    drugs_name     VARCHAR(255),
    purchase_price DECIMAL(18,4),
    effective_time DATETIME,
    quantity       INT,
    small_quantity INT,
    tenant_id      INT,
    create_id      INT
);

CREATE TABLE IF NOT EXISTS sys_shelf_pharmacy_print (
    id                INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    shelf_pharmacy_id VARCHAR(255),
    inventory_id      VARCHAR(255),
    tenant_id         INT,
    create_id         VARCHAR(255),
    create_name       VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_drug_together (
    id                   VARCHAR(64) NOT NULL PRIMARY KEY,
    drug_inventory_in_id VARCHAR(255),
    purchase_amount      DECIMAL(18,4),
    retail_amount        DECIMAL(18,4),
    status               VARCHAR(255),
    confirm_time         DATETIME,
    tenant_id            INT
);

CREATE TABLE IF NOT EXISTS sys_hs_info (
    tenant_id                 INT,
    hs_drug_code              VARCHAR(255),
    hs_drug_name              VARCHAR(255),
    data_sorce                VARCHAR(255),
    reg_dosage_form           VARCHAR(255),
    dosage_form               VARCHAR(255),
    loc_drug_code             VARCHAR(255),
    loc_drug_name             VARCHAR(255),
    fee_level                 VARCHAR(255),
    drug_spec                 VARCHAR(255),
    manufacturer              VARCHAR(255),
    product_code              VARCHAR(255),
    product_name              VARCHAR(255),
    holder                    VARCHAR(255),
    market_status             VARCHAR(255),
    approval_num              VARCHAR(255),
    original_approval_num     VARCHAR(255),
    begin_time                DATETIME,
    end_time                  DATETIME,
    drug_type                 VARCHAR(255),
    package_material          VARCHAR(255),
    min_pack_num              VARCHAR(255),
    min_preparation_unit      VARCHAR(255),
    min_pack_unit             VARCHAR(255),
    reg_spec                  VARCHAR(255),
    reg_name                  VARCHAR(255),
    min_preparation_pay_stand VARCHAR(255),
    pack_pay_stand            VARCHAR(255),
    protocol_date             VARCHAR(255),
    hs_dosage_form            VARCHAR(255),
    number                    VARCHAR(255),
    subpackage_manufacturer   VARCHAR(255),
    product_manufacturer      VARCHAR(255),
    remark                    VARCHAR(255),
    hs_type                   VARCHAR(255),
    id                        INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    create_id                 INT,
    create_name               VARCHAR(255),
    create_time               DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id                 INT,
    update_name               VARCHAR(255),
    update_time               DATETIME,
    del_flag                  VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_drug_pharmacy_simple (
    id               VARCHAR(64) NOT NULL PRIMARY KEY,
    pinyin           VARCHAR(255),
    level            VARCHAR(255),
    drugs_id         VARCHAR(255),
    drugs_name       VARCHAR(255),
    specifications   VARCHAR(255),
    manufacturer     VARCHAR(255),
    actual_inventory INT,
    occupy_inventory INT DEFAULT 0,
    purchase_amount  DECIMAL(18,4),
    validity_period  VARCHAR(255),
    tenant_id        INT,
    create_time      DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_id        INT,
    update_time      DATETIME,
    update_id        INT,
    del_flag         VARCHAR(1) DEFAULT '0',
    unit             VARCHAR(255),
    drugs_type       VARCHAR(255),
    drug_properties  VARCHAR(255),
    launch           INT,
    offline          INT,
    warehouse        VARCHAR(255),
    visit_type       VARCHAR(255),
    create_name      VARCHAR(255),
    update_name      VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_drug_inventory_in (
    id                    VARCHAR(64) NOT NULL PRIMARY KEY,
    warehousing_use       VARCHAR(255),
    warehousing_time      DATETIME,
    warehousing_method    VARCHAR(255),
    warehousing_warehouse VARCHAR(255),
    audit_status          VARCHAR(255),
    invoice_number        VARCHAR(255),
    purchase_amount       DECIMAL(18,4),
    retail_amount         DECIMAL(18,4),
    remarks               VARCHAR(255),
    reviewed_by           VARCHAR(255),
    supplier_id           VARCHAR(255),
    supplier_name         VARCHAR(255),
    tenant_id             INT,
    update_id             INT,
    update_time           DATETIME,
    create_id             INT,
    create_time           DATETIME DEFAULT CURRENT_TIMESTAMP,
    confirm_time          DATETIME,
    orderid               VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_drug_inventory_in_prescription (
    id                     VARCHAR(64) NOT NULL PRIMARY KEY,
    drug_inventory_in_id   VARCHAR(255),
    medical_insurance_code VARCHAR(255),
    medical_insurance_name VARCHAR(255),
    level                  VARCHAR(255),
    drug_id                VARCHAR(255),
    drug_name              VARCHAR(255),
    specifications         VARCHAR(255),
    drug_num               INT,
    unit                   VARCHAR(255),
    purchase_price         DECIMAL(18,4),
    retail_price           DECIMAL(18,4),
    approval_number        VARCHAR(255),
    batch_number           VARCHAR(255),
    effective_time         DATETIME,
    manufacturer           VARCHAR(255),
    drugs_type             VARCHAR(255),
    drug_properties        VARCHAR(255),
    purchase_amount        DECIMAL(18,4),
    retail_amount          DECIMAL(18,4),
    supplier_id            VARCHAR(255),
    supplier_name          VARCHAR(255),
    internal_code          VARCHAR(255),
    third_code             VARCHAR(255),
    drug_trac_codg         VARCHAR(255),
    tenant_id              INT
);

CREATE TABLE IF NOT EXISTS sys_drug_inventory_check (
    id                VARCHAR(64) NOT NULL PRIMARY KEY,
    inventory_name    VARCHAR(255),
    check_type        VARCHAR(255),
    check_time        DATETIME,
    audit_status      VARCHAR(255),
    check_use         VARCHAR(255),
    audit_use         VARCHAR(255),
    check_number      INT,
    retail_price_pl   DECIMAL(18,4),
    purchase_price_pl DECIMAL(18,4),
    actual_price_pl   DECIMAL(18,4),
    tenant_id         INT,
    create_id         INT,
    create_name       VARCHAR(255),
    create_time       DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id         INT,
    update_name       VARCHAR(255),
    update_time       DATETIME,
    del_flag          VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS purchase_order (
    orderid       INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    ywly          INT,
    customid      INT,
    salerid       INT,
    operatorid    INT,
    operator_name VARCHAR(255),
    stsetid       INT,
    samode        INT,
    fixmode       INT,
    invtype       INT,
    settletypeid  INT,
    delivermethod INT,
    memo          VARCHAR(255),
    entryid       INT,
    orderno       VARCHAR(255),
    shopcode      VARCHAR(255),
    shopname      VARCHAR(255),
    paytime       DATETIME,
    province      VARCHAR(255),
    city          VARCHAR(255),
    country       VARCHAR(255),
    receiver      VARCHAR(255),
    address       VARCHAR(255),
    phone         VARCHAR(255),
    tenant_id     INT,
    create_time   DATETIME DEFAULT CURRENT_TIMESTAMP,
    push_flag     VARCHAR(255),
    back_flag     VARCHAR(255),
    in_flag       VARCHAR(255),
    status        VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS purchase_order_detail (
    orderdtlid INT AUTO_INCREMENT,
    orderid    INT,
    goodsid    INT,
    goodsqty   INT,
    unitprice  DECIMAL(18,4),
    priceid    INT,
    packsize   INT,
    packname   VARCHAR(255),
    tenant_id  INT,
    KEY (orderdtlid)
);

CREATE TABLE IF NOT EXISTS purchase_goods (
    id               INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    goodsid          VARCHAR(255),
    drugs_name       VARCHAR(255),
    trade_name       VARCHAR(255),
    specifications   VARCHAR(255),
    unit             VARCHAR(255),
    manufacturer     VARCHAR(255),
    purchase_user    VARCHAR(255),
    inventory_number VARCHAR(255),
    package_size     VARCHAR(255),
    status           VARCHAR(255),
    tenant_id        INT
);

-- FlDataCallBackEntity with the bill columns of PushDownloadLocalbillEntity
CREATE TABLE IF NOT EXISTS syt_front_call_back (
    id                  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    dataitem_methodname VARCHAR(255),
    dataitem_content    TEXT,
    create_time         DATETIME DEFAULT CURRENT_TIMESTAMP,
    tenant_id           INT,
    status              VARCHAR(255),
    push_msgid          VARCHAR(255),
    fromrefentid        VARCHAR(255),
    fromentname         VARCHAR(255),
    torefentid          VARCHAR(255),
    toentname           VARCHAR(255),
    bill_code           VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_drug_inventory (
    id                     VARCHAR(64) NOT NULL PRIMARY KEY,
    drug_id                VARCHAR(255),
    drug_name              VARCHAR(255),
    medical_insurance_code VARCHAR(255),
    medical_insurance_name VARCHAR(255),
    level                  VARCHAR(255),
    specifications         VARCHAR(255),
    manufacturer           VARCHAR(255),
    drugs_type             VARCHAR(255),
    drug_properties        VARCHAR(255),
    actual_inventory       INT,
    purchase_price         DECIMAL(18,4),
    purchase_amount        DECIMAL(18,4),
    retail_price           DECIMAL(18,4),
    retail_amount          DECIMAL(18,4),
    warehousing_warehouse  VARCHAR(255),
    launch                 INT,
    offline                INT,
    tenant_id              INT,
    create_id              INT,
    create_time            DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time            DATETIME
);

CREATE TABLE IF NOT EXISTS sys_organ (
    id          INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    name        VARCHAR(200),
    create_id   INT,
    create_name VARCHAR(100),
    create_time DATETIME     DEFAULT CURRENT_TIMESTAMP,
    update_id   INT,
    update_name VARCHAR(100),
    update_time DATETIME,
    del_flag    CHAR(1)      DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_oran_hospital (
    id          INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    organ_id    INT,
    hospital_id INT
);

CREATE TABLE IF NOT EXISTS sys_hospital_list (
    id             INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    hospital_name  VARCHAR(200),
    hospital_grade VARCHAR(32),
    district       VARCHAR(100),
    hospital_tag   VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS sys_notice (
    id          INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id   INT,
    title       VARCHAR(200),
    content     TEXT,
    create_time DATETIME     DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS sys_inventory_alert (
    id            INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id     INT,
    max_inventory INT,
    min_inventory INT
);

CREATE TABLE IF NOT EXISTS sys_patrol_car (
    id                 INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id          INT,
    name               VARCHAR(100),
    plate_number       VARCHAR(32),
    is_last_patrol_car INT,
    is_closed          INT,
    is_deleted         INT,
    create_id          INT,
    create_time        DATETIME,
    update_id          INT,
    update_time        DATETIME
);

-- Dispensing from the pharmacy: orders, their lines, stock logs, external-pharmacy drug relations,
-- return and loss records, virtual pharmacies per role.
CREATE TABLE IF NOT EXISTS sys_drug_pharmacy_out (
    id                       VARCHAR(64) NOT NULL PRIMARY KEY,
    audit_status             VARCHAR(255),
    composite_use            VARCHAR(255),
    department_id            VARCHAR(255),
    department_name          VARCHAR(255),
    outbound_method          VARCHAR(255),
    outbound_purchase_amount DECIMAL(18,4),
    outbound_retail_amount   DECIMAL(18,4),
    outbound_time            DATETIME,
    outbound_use             VARCHAR(255),
    outbound_warehouse       VARCHAR(255),
    recipient_use            VARCHAR(255),
    recipient_department     VARCHAR(255),
    remarks                  VARCHAR(255),
    supplier_id              VARCHAR(255),
    supplier_name            VARCHAR(255),
    prescription_id          VARCHAR(255),
    confirm_time             DATETIME,
    visit_type               VARCHAR(255),
    tenant_id                INT,
    create_id                INT,
    create_name              VARCHAR(255),
    create_time              DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id                INT,
    update_name              VARCHAR(255),
    update_time              DATETIME,
    del_flag                 VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_drug_pharmacy_out_prescription (
    id                     VARCHAR(64) NOT NULL PRIMARY KEY,
    drug_pharmacy_out_id   VARCHAR(255),
    approval_number        VARCHAR(255),
    batch_number           VARCHAR(255),
    drugs_id               VARCHAR(255),
    drugs_name             VARCHAR(255),
    effective_time         DATETIME,
    inventory_quantity     INT,
    level                  VARCHAR(255),
    manufacturer           VARCHAR(255),
    medical_insurance_code VARCHAR(255),
    medical_insurance_name VARCHAR(255),
    purchase_price         DECIMAL(18,4),
    quantity               INT,
    retail_price           DECIMAL(18,4),
    specifications         VARCHAR(255),
    unit                   VARCHAR(255),
    drugs_type             VARCHAR(255),
    batch_detail           TEXT,
    supplier_id            VARCHAR(255),
    supplier_name          VARCHAR(255),
    internal_code          VARCHAR(255),
    third_code             VARCHAR(255),
    shelf_number           VARCHAR(255),
    visit_type             VARCHAR(255),
    back_num               INT,
    tenant_id              INT,
    create_id              INT,
    create_name            VARCHAR(255),
    create_time            DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id              INT,
    update_name            VARCHAR(255),
    update_time            DATETIME,
    del_flag               VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_drug_pharmacy_out_log (
    id               INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    drugs_id         VARCHAR(255),
    drugs_name       VARCHAR(255),
    third_code       VARCHAR(255),
    actual_inventory INT,
    quantity         INT,
    occupy_inventory VARCHAR(255),
    create_id        INT,
    create_time      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS sys_drug_pharmacy_out_relation (
    id        VARCHAR(64) NOT NULL PRIMARY KEY,
    drugs_id  VARCHAR(255),
    warehouse VARCHAR(255),
    tenant_id INT
);

CREATE TABLE IF NOT EXISTS sys_drug_pharmacy_out_temp (
    id                   VARCHAR(64) NOT NULL PRIMARY KEY,
    drug_pharmacy_out_id VARCHAR(255),
    type                 VARCHAR(255),
    tenant_id            INT,
    create_id            INT,
    create_name          VARCHAR(255),
    create_time          DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id            INT,
    update_name          VARCHAR(255),
    update_time          DATETIME,
    del_flag             VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_drug_pharmacy_out_side (
    id          INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    relation_id VARCHAR(255),
    tenant_id   INT,
    warehouse   VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_drug_pharmacy_check (
    id                  VARCHAR(64) NOT NULL PRIMARY KEY,
    audit_status        VARCHAR(255),
    audit_use           VARCHAR(255) DEFAULT '',
    check_number        INT,
    check_time          DATETIME,
    check_type          VARCHAR(255),
    check_use           VARCHAR(255),
    inventory_name      VARCHAR(255),
    purchase_price_pl   DECIMAL(18,4),
    retail_price_pl     DECIMAL(18,4),
    retail_price_amount DECIMAL(18,4),
    remarks             VARCHAR(255),
    warehouse           VARCHAR(255),
    tenant_id           INT,
    create_id           INT,
    create_name         VARCHAR(255),
    create_time         DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id           INT,
    update_name         VARCHAR(255),
    update_time         DATETIME,
    del_flag            VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_drug_pharmacy_storage (
    id                         VARCHAR(64) NOT NULL PRIMARY KEY,
    addr                       VARCHAR(255),
    addr_ident                 VARCHAR(255),
    name                       VARCHAR(255),
    status                     VARCHAR(255),
    tenant_id                  INT,
    type                       VARCHAR(255),
    prescription_classify_type VARCHAR(255),
    shelf_check                VARCHAR(255),
    pharmacy_drug_type         VARCHAR(255),
    lock_status                VARCHAR(1) DEFAULT '0',
    on_line                    VARCHAR(255),
    create_id                  INT,
    create_name                VARCHAR(255),
    create_time                DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id                  INT,
    update_name                VARCHAR(255),
    update_time                DATETIME,
    del_flag                   VARCHAR(1) DEFAULT '0'
);

-- What was sent with each dispensing (type 1) or return (type 2) for the insurance upload.
CREATE TABLE IF NOT EXISTS hs_upload_param (
    id                    INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    prescription_no       VARCHAR(255),
    merge_flag            TINYINT(1),
    trdn_specification    INT,
    trdn_unit             VARCHAR(255),
    drug_traceable_code   TEXT,
    push_flag             TINYINT(1),
    outpatient_no         VARCHAR(255),
    prescription_drugs_id VARCHAR(255),
    type                  VARCHAR(255)
);

-- Insurance settlements of prescriptions, written by the hs service; HsMapper reads a
-- prescription's settlement type (mdtrt_setl_type) from it for the sale upload.
CREATE TABLE IF NOT EXISTS hs_settlement (
    id              INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    prescription_no VARCHAR(255),
    mdtrt_setl_type VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_drug_batch (
    id                     VARCHAR(64) NOT NULL PRIMARY KEY,
    drug_id                VARCHAR(255),
    drug_name              VARCHAR(255),
    batch_number           VARCHAR(255),
    effective_time         DATETIME,
    book_inventory         INT,
    purchase_price         DECIMAL(18,4),
    purchase_amount        DECIMAL(18,4),
    retail_price           DECIMAL(18,4),
    retail_amount          DECIMAL(18,4),
    warehousing_warehouse  VARCHAR(255),
    tenant_id              INT,
    create_id              INT,
    create_time            DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id              INT,
    update_time            DATETIME,
    medical_insurance_code VARCHAR(255),
    medical_insurance_name VARCHAR(255),
    level                  VARCHAR(255),
    unit                   VARCHAR(255),
    manufacturer           VARCHAR(255),
    specifications         VARCHAR(255),
    drugs_type             VARCHAR(255),
    drug_inventory_in_id   VARCHAR(255),
    approval_number        VARCHAR(255),
    supplier_id            VARCHAR(255),
    supplier_name          VARCHAR(255),
    internal_code          VARCHAR(255),
    third_code             VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_drug_access (
    id             VARCHAR(64) NOT NULL PRIMARY KEY,
    way_type       VARCHAR(255),
    way_name       VARCHAR(255),
    way_time       DATETIME,
    way_nom        VARCHAR(255),
    number         INT,
    unit           VARCHAR(255),
    batch_number   VARCHAR(255),
    effective_time DATETIME,
    tenant_id      INT,
    drug_id        VARCHAR(255),
    drug_name      VARCHAR(255),
    purchase_price DECIMAL(18,4)
);

CREATE TABLE IF NOT EXISTS sys_drug_inventory_out (
    id                 VARCHAR(64) NOT NULL PRIMARY KEY,
    outbound_method    VARCHAR(255),
    outbound_time      DATETIME,
    outbound_warehouse VARCHAR(255),
    warehouse          VARCHAR(255),
    audit_status       VARCHAR(255),
    outbound_use       VARCHAR(255),
    composite_use      VARCHAR(255),
    supplier_id        VARCHAR(255),
    supplier_name      VARCHAR(255),
    purchase_amount    DECIMAL(18,4),
    retail_amount      DECIMAL(18,4),
    confirm_time       DATETIME,
    tenant_id          INT,
    create_id          INT,
    create_name        VARCHAR(255),
    create_time        DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id          INT,
    update_name        VARCHAR(255),
    update_time        DATETIME,
    del_flag           VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_drug_inventory_out_prescription (
    id                     VARCHAR(64) NOT NULL PRIMARY KEY,
    approval_number        VARCHAR(255),
    batch_number           VARCHAR(255),
    drug_inventory_out_id  VARCHAR(255),
    drug_inventory_in_id   VARCHAR(255),
    drug_id                VARCHAR(255),
    drug_name              VARCHAR(255),
    effective_time         DATETIME,
    level                  VARCHAR(255),
    manufacturer           VARCHAR(255),
    medical_insurance_code VARCHAR(255),
    medical_insurance_name VARCHAR(255),
    purchase_price         DECIMAL(18,4),
    drug_num               INT,
    retail_price           DECIMAL(18,4),
    specifications         VARCHAR(255),
    unit                   VARCHAR(255),
    tenant_id              INT,
    drugs_type             VARCHAR(255),
    drug_properties        VARCHAR(255),
    book_inventory         INT,
    supplier_id            VARCHAR(255),
    supplier_name          VARCHAR(255),
    internal_code          VARCHAR(255),
    third_code             VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_drug_inventory_out_temp (
    id                    VARCHAR(64) NOT NULL PRIMARY KEY,
    drug_inventory_out_id VARCHAR(255),
    tenant_id             INT,
    type                  VARCHAR(255),
    warehouse             VARCHAR(255),
    confirm_time          DATETIME,
    retail_amount         DECIMAL(18,4),
    purchase_amount       DECIMAL(18,4),
    create_id             INT,
    create_name           VARCHAR(255),
    create_time           DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id             INT,
    update_name           VARCHAR(255),
    update_time           DATETIME,
    del_flag              VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_drug_inventory_check_prescription (
    id                      VARCHAR(64) NOT NULL PRIMARY KEY,
    drug_inventory_check_id VARCHAR(255),
    drug_id                 VARCHAR(255),
    drug_name               VARCHAR(255),
    batch_number            VARCHAR(255),
    effective_time          DATETIME,
    unit                    VARCHAR(255),
    purchase_price          DECIMAL(18,4),
    book_inventory          INT,
    physical_inventory      INT,
    create_id               INT,
    create_name             VARCHAR(255),
    create_time             DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id               INT,
    update_name             VARCHAR(255),
    update_time             DATETIME,
    del_flag                VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_drug_adjust_parent (
    id            VARCHAR(64) NOT NULL PRIMARY KEY,
    adjust_case   VARCHAR(255),
    adjust_number VARCHAR(255),
    create_user   INT,
    pl_price      DECIMAL(18,4),
    tenant_id     INT,
    create_id     INT,
    create_name   VARCHAR(255),
    create_time   DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id     INT,
    update_name   VARCHAR(255),
    update_time   DATETIME,
    del_flag      VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_drug_adjust (
    id             VARCHAR(64) NOT NULL PRIMARY KEY,
    parent_id      VARCHAR(255),
    drugs_id       VARCHAR(255),
    drug_name      VARCHAR(255),
    buy_price      DECIMAL(18,4),
    create_user    INT,
    manufacturer   VARCHAR(255),
    new_price      DECIMAL(18,4),
    now_inventory  INT,
    old_price      DECIMAL(18,4),
    pl_price       DECIMAL(18,4),
    specifications VARCHAR(255),
    tenant_id      INT,
    unit           VARCHAR(255),
    create_id      INT,
    create_name    VARCHAR(255),
    create_time    DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id      INT,
    update_name    VARCHAR(255),
    update_time    DATETIME,
    del_flag       VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS drug_take_stock (
    id                INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    check_date        DATETIME,
    third_code        VARCHAR(255),
    drug_name         VARCHAR(255),
    freight_no        VARCHAR(255),
    unit              VARCHAR(255),
    manufacturer      VARCHAR(255),
    purchase_price    DECIMAL(18,4),
    retail_price      DECIMAL(18,4),
    stock_num         INT,
    total_amount      DECIMAL(18,4),
    real_stock_num    INT,
    real_total_amount DECIMAL(18,4),
    discrepancy       INT,
    remark            VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS drug_flow_direction (
    id                INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    third_code        VARCHAR(255),
    drug_name         VARCHAR(255),
    drug_spec         VARCHAR(255),
    unit              VARCHAR(255),
    manufacturer      VARCHAR(255),
    batch_no          VARCHAR(255),
    product_date      VARCHAR(255),
    validity_date_end VARCHAR(255),
    business_date     DATETIME,
    customer_name     VARCHAR(255),
    independent_unit  VARCHAR(255),
    in_out_num        INT,
    price             DECIMAL(18,4),
    amount            DECIMAL(18,4)
);

CREATE TABLE IF NOT EXISTS drug_sale_info (
    id                  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    third_code          VARCHAR(255),
    drug_id             VARCHAR(255),
    drug_name           VARCHAR(255),
    drug_properties     VARCHAR(255),
    drug_spec           VARCHAR(255),
    drug_type           VARCHAR(255),
    batch_no            VARCHAR(255),
    manufacturer        VARCHAR(255),
    large_pack_unit     VARCHAR(255),
    small_pack_unit     VARCHAR(255),
    convert_coefficient INT,
    unit_convert        INT,
    year                VARCHAR(255),
    month               VARCHAR(255),
    out_dept_id         VARCHAR(255),
    out_dept_name       VARCHAR(255),
    out_num             INT,
    out_record_no       VARCHAR(255),
    out_time            DATETIME,
    out_type            VARCHAR(255),
    prescription_no     VARCHAR(255),
    purchase_price      DECIMAL(18,4),
    purchase_amount     DECIMAL(18,4),
    retail_price        DECIMAL(18,4),
    retail_amount       DECIMAL(18,4)
);

CREATE TABLE IF NOT EXISTS sys_purchase_plan (
    id              INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id       INT,
    purchase_amount DECIMAL(18,4),
    retail_amount   DECIMAL(18,4),
    create_id       INT,
    create_name     VARCHAR(255),
    create_time     DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id       INT,
    update_name     VARCHAR(255),
    update_time     DATETIME,
    del_flag        VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_purchase_plan_detail (
    id               INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    purchase_plan_id INT,
    tenant_id        INT,
    drug_id          VARCHAR(255),
    drug_name        VARCHAR(255),
    specifications   VARCHAR(255),
    unit             VARCHAR(255),
    manufacturer     VARCHAR(255),
    batch_number     VARCHAR(255),
    warehouse_id     VARCHAR(255),
    warehouse_name   VARCHAR(255),
    purchase_price   DECIMAL(18,4),
    purchase_amount  DECIMAL(18,4),
    retail_price     DECIMAL(18,4),
    retail_amount    DECIMAL(18,4),
    min_out_num      DECIMAL(18,4),
    max_out_num      DECIMAL(18,4),
    stock_num        DECIMAL(18,4),
    purchase_num     DECIMAL(18,4),
    third_spe        VARCHAR(255),
    third_code       VARCHAR(255)
);

-- Outpatient dispensing detail lines, filled from the dispensing orders (columns named as the entity's @TableField)
CREATE TABLE IF NOT EXISTS sys_out_patient_give_drug_detail (
    id                        BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    drugsId                   VARCHAR(64),
    drugsName                 VARCHAR(255),
    tradeName                 VARCHAR(255),
    specification             VARCHAR(255),
    manufacturer              VARCHAR(255),
    patientName               VARCHAR(255),
    prescribingDoctorName     VARCHAR(255),
    prescribingDepartmentName VARCHAR(255),
    internalCode              VARCHAR(255),
    thirdCode                 VARCHAR(255),
    diagnosis                 VARCHAR(500),
    quantity                  VARCHAR(64),
    quantityUnit              VARCHAR(64),
    retailPrice               DECIMAL(18,4),
    retailPriceAmount         DECIMAL(18,4),
    purchasePrice             DECIMAL(18,4),
    purchasePriceAmount       DECIMAL(18,4),
    batchNumber               VARCHAR(255),
    effectiveTime             DATETIME,
    operationTime             VARCHAR(64),
    paymentTime               DATETIME,
    refundTime                DATETIME,
    pharmacyName              VARCHAR(255),
    operationCode             VARCHAR(64),
    tenant_id                 INT,
    classification_name       VARCHAR(255),
    drugsType                 VARCHAR(64),
    drugProperties            VARCHAR(64),
    settlementMethod          VARCHAR(64),
    pharmacyId                VARCHAR(64),
    patientCardNo             VARCHAR(64)
);

-- Net hospital: health articles, districts, the outside platform's department dictionary (each row
-- names the local department it stands for), doctor ratings; drug sales statistics.
CREATE TABLE IF NOT EXISTS sys_health_pop (
    id      INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    title   VARCHAR(200),
    content TEXT
);

CREATE TABLE IF NOT EXISTS sys_district (
    id          INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    code        VARCHAR(32),
    name        VARCHAR(100),
    parent_code VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS sys_department_ref (
    id            INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    dept_name     VARCHAR(100),
    department_id INT
);

CREATE TABLE IF NOT EXISTS sys_doctor_user_rating (
    id            INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    doctor_id     INT,
    doctor_tag    VARCHAR(200),
    user_name     VARCHAR(100),
    user_rating   DOUBLE,
    user_remark   VARCHAR(1000),
    user_date     VARCHAR(32),
    outpatient_no VARCHAR(64),
    create_id     INT,
    create_name   VARCHAR(100),
    create_time   DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id     INT,
    update_name   VARCHAR(100),
    update_time   DATETIME,
    del_flag      CHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_drug_statistics (
    id         VARCHAR(64) NOT NULL PRIMARY KEY,
    drugs_id   VARCHAR(64),
    drugs_name VARCHAR(200)
);

-- The sale rows of a prescription as first reported to the insurance platform, for /sysToHs/goodSale/again.
CREATE TABLE IF NOT EXISTS hs_upload_bak (
    id              INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    prescription_id VARCHAR(255),
    param           LONGTEXT,
    drug_trac_codg  TEXT,
    patient_name    VARCHAR(255)
);

-- How many trace codes one unit of a drug (by third code) carries.
CREATE TABLE IF NOT EXISTS sys_drug_number_relation (
    third_code VARCHAR(255),
    number     INT,
    tenant_id  INT
);

-- Outpatient prescriptions, written by the outpatient service; HsUploadLogMapper reads a
-- prescription's patient name from it for the sale backup, the report tasks its patient and prescription fields.
CREATE TABLE IF NOT EXISTS out_prescription (
    id                          INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id                   INT,
    prescription_no             VARCHAR(255),
    patient_name                VARCHAR(255),
    issue_time                  DATETIME,
    prescription_type           VARCHAR(64),
    prescribing_doctor_name     VARCHAR(255),
    prescribing_department_name VARCHAR(255),
    patient_mobile_number       VARCHAR(32),
    card_no                     VARCHAR(64),
    sex                         VARCHAR(8),
    age                         INT,
    diagnosis                   VARCHAR(500),
    outpatient_no VARCHAR(255),
    create_time   DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS sys_drug_pharmacy_in (
    id                    VARCHAR(64) NOT NULL PRIMARY KEY,
    acceptance_result     VARCHAR(255),
    audit_status          VARCHAR(255),
    invoice_number        VARCHAR(255),
    purchase_amount       DECIMAL(18,4),
    remarks               VARCHAR(255),
    residue_count         VARCHAR(255),
    retail_amount         DECIMAL(18,4),
    reviewed_by           VARCHAR(255),
    supplier_id           VARCHAR(255),
    supplier_name         VARCHAR(255),
    tenant_id             INT,
    warehousing_method    VARCHAR(255),
    warehousing_time      DATETIME,
    warehousing_use       VARCHAR(255),
    warehousing_warehouse VARCHAR(255),
    drug_properties       VARCHAR(255),
    temp_id               VARCHAR(255),
    confirm_time          DATETIME,
    drug_inventory_out_id VARCHAR(255),
    shelf_update          VARCHAR(1) DEFAULT '0',
    create_id             INT,
    create_name           VARCHAR(255),
    create_time           DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id             INT,
    update_name           VARCHAR(255),
    update_time           DATETIME,
    del_flag              VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_drug_pharmacy_in_prescription (
    id                        VARCHAR(64) NOT NULL PRIMARY KEY,
    approval_number           VARCHAR(255),
    batch_number              VARCHAR(255),
    drug_pharmacy_in_id       VARCHAR(255),
    drugs_id                  VARCHAR(255),
    drugs_name                VARCHAR(255),
    effective_time            DATETIME,
    level                     VARCHAR(255),
    manufacturer              VARCHAR(255),
    medical_insurance_code    VARCHAR(255),
    medical_insurance_name    VARCHAR(255),
    purchase_price            DECIMAL(18,4),
    purchase_sales_difference VARCHAR(255),
    quantity                  INT,
    retail_price              DECIMAL(18,4),
    specifications            VARCHAR(255),
    tenant_id                 INT,
    unit                      VARCHAR(255),
    drugs_type                VARCHAR(255),
    drug_properties           VARCHAR(255),
    supplier_id               VARCHAR(255),
    supplier_name             VARCHAR(255),
    shelf_number              VARCHAR(255),
    third_code                VARCHAR(255),
    internal_code             VARCHAR(255),
    create_id                 INT,
    create_name               VARCHAR(255),
    create_time               DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id                 INT,
    update_name               VARCHAR(255),
    update_time               DATETIME,
    del_flag                  VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_drug_pharmacy_qc_qm (
    id            VARCHAR(64) NOT NULL PRIMARY KEY,
    drug_id       VARCHAR(255),
    drug_name     VARCHAR(255),
    drug_year     VARCHAR(4),
    drug_month    VARCHAR(2),
    drug_day      VARCHAR(2),
    drug_opening  INT,
    drug_terminal INT,
    in_num        INT DEFAULT 0,
    out_num       INT DEFAULT 0,
    tenant_id     INT,
    create_id     INT,
    update_id     INT,
    warehouse     VARCHAR(255)
);

-- columns named as the fields of OutPrescriptionReportVo, the row the prescription detail report answers
CREATE TABLE IF NOT EXISTS sys_out_prescription_detail (
    id                          BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id                   INT,
    warehouse                   VARCHAR(64),
    issue_time                  DATETIME,
    prescription_no             VARCHAR(255),
    patient_name                VARCHAR(255),
    prescribing_doctor_name     VARCHAR(255),
    prescribing_department_name VARCHAR(255),
    prescription_type           VARCHAR(64),
    patient_mobile_number       VARCHAR(32),
    card_no                     VARCHAR(64),
    sex                         VARCHAR(8),
    age                         INT,
    drug_name                   VARCHAR(255),
    specification               VARCHAR(255),
    manufacturer                VARCHAR(255),
    drug_no                     VARCHAR(64),
    quantity                    INT,
    quantity_unit               VARCHAR(64),
    drug_price_amount           DECIMAL(18,4),
    total_drug_amount           DECIMAL(18,4),
    pharmacy_name               VARCHAR(255),
    diagnosis                   VARCHAR(500),
    internal_code               VARCHAR(255),
    third_code                  VARCHAR(255),
    dispense_date_time          VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS sys_his_drug_counter (
    id        INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    drug_id   VARCHAR(64),
    his_id    VARCHAR(64),
    drug_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_drug_pharmacy_check_prescription (
    id                     VARCHAR(64) NOT NULL PRIMARY KEY,
    drug_pharmacy_check_id VARCHAR(255),
    batch_number           VARCHAR(255),
    shelf_number           VARCHAR(255),
    book_inventory         INT,
    drug_type              VARCHAR(255),
    drugs_id               VARCHAR(255),
    drugs_name             VARCHAR(255),
    effective_time         DATETIME,
    manufacturer           VARCHAR(255),
    pl_number              INT,
    purchase_price         DECIMAL(18,4),
    purchase_price_pl      DECIMAL(18,4),
    reality_inventory      INT,
    retail_price           DECIMAL(18,4),
    retail_price_pl        DECIMAL(18,4),
    specifications         VARCHAR(255),
    tenant_id              INT,
    create_id              INT,
    create_name            VARCHAR(255),
    create_time            DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_id              INT,
    update_name            VARCHAR(255),
    update_time            DATETIME,
    del_flag               VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_shelf (
    id               INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    shelf_number     VARCHAR(255),
    store            VARCHAR(255),
    type             VARCHAR(255),
    current_quantity INT DEFAULT 0,
    upper_limit      INT,
    tenant_id        INT
);

-- Source hospitals of patients, kept for the Baiji sales upload (/sysDrug/pharmacy/timingUploadDrugSellList).
CREATE TABLE IF NOT EXISTS bj_hosptial_info (
    hosptial     VARCHAR(255),
    patient_id   VARCHAR(255),
    patient_name VARCHAR(255),
    product_name VARCHAR(255),
    sale_date    DATETIME
);

CREATE TABLE IF NOT EXISTS out_medical_record (
    id              INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id       INT,
    outpatient_no   VARCHAR(255),
    patient_id      INT,
    patient_name    VARCHAR(255),
    patient_card_no VARCHAR(255),
    source_hospital VARCHAR(255),
    department_name VARCHAR(255),
    diagnosis       VARCHAR(500),
    hs_diagnosis    VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS sys_drug_dual LIKE sys_drug;

CREATE TABLE IF NOT EXISTS sys_drug_custom LIKE sys_drug;

CREATE TABLE IF NOT EXISTS sys_drug_device LIKE sys_drug;

ALTER TABLE sys_drug_classification ADD COLUMN IF NOT EXISTS code VARCHAR(64);
