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
