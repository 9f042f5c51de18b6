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
    type           VARCHAR(32)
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
