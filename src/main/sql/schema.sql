-- 数据库、用户和表；列的顺序与DAO按位置读取的顺序一致
set names utf8mb4;
create database if not exists calrozo default character set utf8mb4;
create user if not exists 'calrozo'@'localhost' identified by 'calrozo';
grant all on calrozo.* to 'calrozo'@'localhost';
use calrozo;

create table if not exists user(
	uid bigint auto_increment primary key,
	name varchar(50) not null,
	password varchar(32) not null,
	department varchar(100),
	verification varchar(20) not null,
	power varchar(20) not null
);

create table if not exists board(
	bid bigint auto_increment primary key,
	name varchar(50) not null
);

create table if not exists article(
	aid bigint auto_increment primary key,
	bid bigint not null,
	uid bigint not null,
	title varchar(200) not null,
	content text,
	verification varchar(20) not null,
	remark varchar(200),
	atime datetime(3) not null
);

create table if not exists headline(
	title varchar(200) not null,
	content text,
	img varchar(200),
	atime datetime(3) not null,
	intro varchar(500)
);

create table if not exists introduce(
	id int primary key,
	name varchar(50) not null,
	content text
);

create table if not exists news(
	nid bigint auto_increment primary key,
	title varchar(200) not null,
	content text,
	ntime datetime(3) not null
);

-- 管理员，密码admin，用于审批第一批注册用户
insert ignore into user values(1,'admin',md5('admin'),'软件系','审批通过','管理员权限');
insert ignore into introduce values(1,'系部简介','系部简介'),(2,'师资队伍','师资队伍'),(3,'专业设置','专业设置');
