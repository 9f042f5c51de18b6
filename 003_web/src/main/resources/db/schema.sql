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
