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

CREATE TABLE IF NOT EXISTS sys_user (
    id          INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id   INT,
    user_name   VARCHAR(100),
    nick_name   VARCHAR(100),
    password    VARCHAR(200),
    phone       VARCHAR(50),
    role_id     INT,
    lock_flag   INT          DEFAULT 1,
    create_id   INT,
    create_name VARCHAR(100),
    create_time DATETIME,
    update_id   INT,
    update_name VARCHAR(100),
    update_time DATETIME,
    del_flag    VARCHAR(1)   DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_role (
    id          INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id   INT,
    role_name   VARCHAR(100),
    role_key    VARCHAR(100),
    create_id   INT,
    create_name VARCHAR(100),
    create_time DATETIME,
    update_id   INT,
    update_name VARCHAR(100),
    update_time DATETIME,
    del_flag    VARCHAR(1)   DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_user_role (
    id          INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id   INT,
    user_id     INT,
    role_id     INT,
    create_id   INT,
    create_name VARCHAR(100),
    create_time DATETIME,
    update_id   INT,
    update_name VARCHAR(100),
    update_time DATETIME,
    del_flag    VARCHAR(1)   DEFAULT '0'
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

CREATE TABLE IF NOT EXISTS sys_param (
    id          VARCHAR(64)  NOT NULL PRIMARY KEY,
    name        VARCHAR(100),
    value       VARCHAR(1000),
    type        VARCHAR(10),
    tenant_id   INT,
    create_id   INT,
    create_name VARCHAR(100),
    create_time DATETIME,
    update_id   INT,
    update_name VARCHAR(100),
    update_time DATETIME,
    del_flag    VARCHAR(1)   DEFAULT '0'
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

CREATE TABLE IF NOT EXISTS sys_dict_value (
    id          INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    type        VARCHAR(100),
    label       VARCHAR(200),
    value       VARCHAR(100),
    sort        INT,
    tenant_id   INT,
    common      VARCHAR(1),
    create_id   INT,
    create_name VARCHAR(100),
    create_time DATETIME,
    update_id   INT,
    update_name VARCHAR(100),
    update_time DATETIME,
    del_flag    VARCHAR(1)   DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_department (
    id                   INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    department_name      VARCHAR(100),
    department_parent_id INT,
    department_type      VARCHAR(10),
    hospital_id          INT,
    whether_reservation  VARCHAR(10),
    tenant_id            INT,
    status               VARCHAR(10),
    caty                 VARCHAR(50),
    position             VARCHAR(200),
    create_id            INT,
    create_name          VARCHAR(100),
    create_time          DATETIME,
    update_id            INT,
    update_name          VARCHAR(100),
    update_time          DATETIME,
    del_flag             VARCHAR(1)   DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_doctor (
    id                  INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id           INT,
    user_id             INT,
    user_name           VARCHAR(100),
    department_id       VARCHAR(64),
    job_number          VARCHAR(50),
    id_card             VARCHAR(50),
    doctor_age          VARCHAR(10),
    doctor_birthday     VARCHAR(20),
    doctor_sex          VARCHAR(10),
    doctor_education    VARCHAR(50),
    duties              VARCHAR(50),
    doctor_title        VARCHAR(50),
    phone               VARCHAR(50),
    hs_code             VARCHAR(50),
    avatar              VARCHAR(500),
    doctor_introduce    TEXT,
    visit_dept_position VARCHAR(200),
    online              VARCHAR(10),
    status              VARCHAR(10),
    create_id           INT,
    create_name         VARCHAR(100),
    create_time         DATETIME,
    update_id           INT,
    update_name         VARCHAR(100),
    update_time         DATETIME,
    del_flag            VARCHAR(1)   DEFAULT '0'
);
