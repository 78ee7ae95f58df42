// Part of the stand-in for the app's backend server (see AtwlshServer): the loan endpoints. The Home
// card (customer/refresh, derived from the credit progress CreditApi keeps on User and from the
// user's loans), the loan markets, borrowing (check, bankCard, trial, apply, confirm) and repaying
// in full (repayPlan, payTrial, payApply), on the loans kept in Loans.
package atwlsh.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoanApi {

    /** A product of the loan markets; lists names the markets it shows in ("home", "reject", "loan"). */
    public static class Product {
        public final String loanMarketId, dcName, dcPath, androidStatus;
        final transient List<String> lists;

        Product(String id, String name, String androidStatus, String... lists) {
            this.loanMarketId = id;
            this.dcName = name;
            this.dcPath = "https://m" + id + ".loan-market.example/";
            this.androidStatus = androidStatus;
            this.lists = Arrays.asList(lists);
        }
    }

    /** One instalment of a plan. */
    public static class Row {
        public final int period;
        public final LocalDate date;
        public final BigDecimal principal, interest;

        Row(int period, LocalDate date, BigDecimal principal, BigDecimal interest) {
            this.period = period;
            this.date = date;
            this.principal = principal;
            this.interest = interest;
        }

        BigDecimal total() {
            return principal.add(interest);
        }
    }

    /** An application (until confirmed) or a loan: lent at lentAt, repaid in full once settled. */
    public static class Loan {
        public final String no, phone, purpose, method, bankcard;
        public final BigDecimal amount;
        public final List<Row> plan;
        public LocalDateTime lentAt;
        public boolean settled;

        public Loan(String no, String phone, BigDecimal amount, String purpose, String method, String bankcard, List<Row> plan) {
            this.no = no;
            this.phone = phone;
            this.amount = amount;
            this.purpose = purpose;
            this.method = method;
            this.bankcard = bankcard;
            this.plan = plan;
        }
    }

    /** The area's state (state.part(LoanApi.Loans.class)); tests may change the settings and the clock. */
    public static class Loans {
        public final List<Product> products = new ArrayList<>(Arrays.asList(
                new Product("1", "闪借宝", "app", "home", "loan"),
                new Product("2", "易分期", "web", "home", "loan"),
                new Product("3", "信用钱包", "app", "home", "loan"),
                new Product("4", "小额速贷", "app", "reject", "loan"),
                new Product("5", "周转金", "web", "reject", "loan"),
                new Product("6", "随心借", "app", "loan"),
                new Product("7", "安心花", "web", "loan"),
                new Product("8", "月月还", "app", "loan"),
                new Product("9", "快易贷", "web", "reject", "loan"),
                new Product("10", "好借钱包", "app", "loan"),
                new Product("11", "零用钱", "app", "loan"),
                new Product("12", "极速贷", "web", "loan")));
        public int pageSize = 10;
        /** Every product tap {phone, loanMarketId, ip, time}, oldest first. */
        public final List<Map<String, String>> clicks = new ArrayList<>();
        /** The loan form's options (cashloan/check): purposes, repayment methods (code → name), periods in months. */
        public final Map<String, String> purposes = new LinkedHashMap<>(), methods = new LinkedHashMap<>();
        public final List<String> periods = new ArrayList<>(Arrays.asList("3", "6", "12"));
        /** The yearly rate of every loan, the penalty per overdue day on the overdue instalments, the days of grace. */
        public BigDecimal yearRate = new BigDecimal("0.18"), penaltyRate = new BigDecimal("0.0005");
        public int graceDays = 3;
        /** The smallest loan, in yuan. */
        public BigDecimal minAmount = new BigDecimal("1000");
        /** How long lending takes after the confirmation, and how far the stand-in's clock runs ahead. */
        public Duration lendingTime = Duration.ZERO, shift = Duration.ZERO;
        /** applyNo → the application waiting for its "loan" code. */
        public final Map<String, Loan> applications = new HashMap<>();
        /** Every loan, oldest first. */
        public final List<Loan> loans = new ArrayList<>();
        int seq;

        public Loans() {
            purposes.put("P01", "个人消费");
            purposes.put("P02", "装修");
            purposes.put("P03", "旅游");
            purposes.put("P04", "教育");
            purposes.put("P05", "医疗");
            methods.put("1001", "等额本息");
            methods.put("1002", "先息后本");
        }

        public LocalDateTime now() {
            return LocalDateTime.now().plus(shift);
        }

        /** The user's loan not yet settled, or null. */
        public Loan current(User u) {
            for (Loan loan : loans) {
                if (loan.phone.equals(u.phone) && !loan.settled) {
                    return loan;
                }
            }
            return null;
        }

        boolean lending(Loan loan) {
            return now().isBefore(loan.lentAt);
        }

        /** Days past the first instalment's date (nothing is repaid before the whole loan). */
        long late(Loan loan) {
            return ChronoUnit.DAYS.between(loan.plan.get(0).date, now().toLocalDate());
        }

        /** The instalments due now: those past their date and the next one. */
        List<Row> due(Loan loan) {
            List<Row> due = new ArrayList<>();
            for (Row row : loan.plan) {
                due.add(row);
                if (!row.date.isBefore(now().toLocalDate())) {
                    break;
                }
            }
            return due;
        }

        /** penaltyRate a day on each instalment more than graceDays past its date. */
        BigDecimal penalty(Loan loan) {
            BigDecimal penalty = BigDecimal.ZERO;
            for (Row row : loan.plan) {
                long days = ChronoUnit.DAYS.between(row.date, now().toLocalDate());
                if (days > graceDays) {
                    penalty = penalty.add(row.total().multiply(penaltyRate).multiply(BigDecimal.valueOf(days)));
                }
            }
            return penalty.setScale(2, RoundingMode.HALF_UP);
        }

        /** "10" no loan, "30" repaying, "40" in the days of grace, "20" overdue. */
        String isLoan(Loan loan) {
            if (loan == null) {
                return "10";
            }
            long late = late(loan);
            return late <= 0 ? "30" : late <= graceDays ? "40" : "20";
        }

        BigDecimal monthRate() {
            return yearRate.divide(BigDecimal.valueOf(12), 10, RoundingMode.HALF_UP);
        }

        /** The rate as the trial shows it and the application sends it back: "18.00%". */
        String executeRate() {
            return yearRate.multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP) + "%";
        }

        /**
         * The instalments from start: "1001" the same sum each month (interest on the principal left,
         * the last one takes the rounding), "1002" interest each month and the principal with the last.
         */
        public List<Row> plan(BigDecimal amount, int n, String method, LocalDate start) {
            BigDecimal r = monthRate(), left = amount, pay = null;
            if (method.equals("1001")) {
                BigDecimal f = BigDecimal.ONE.add(r).pow(n);
                pay = r.signum() == 0 ? amount.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP)
                        : amount.multiply(r).multiply(f).divide(f.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP);
            }
            List<Row> rows = new ArrayList<>();
            for (int k = 1; k <= n; k++) {
                BigDecimal interest = left.multiply(r).setScale(2, RoundingMode.HALF_UP);
                BigDecimal principal = k == n ? left : pay == null ? BigDecimal.ZERO : pay.subtract(interest);
                rows.add(new Row(k, start.plusMonths(k), principal, interest));
                left = left.subtract(principal);
            }
            return rows;
        }
    }

    static final List<String> MARKETS = Arrays.asList("home", "reject", "loan");

    static void register(AtwlshServer s) {
        s.on("customer/refresh", LoanApi::refresh);
        s.on("cashloan/loanMarket", LoanApi::loanMarket);
        s.on("cashloan/clickLoanMarket", LoanApi::clickLoanMarket);
        s.on("cashloan/check", LoanApi::check);
        s.on("customer/bankCard", LoanApi::bankCard);
        s.on("cashloan/trial", LoanApi::trial);
        s.on("cashloan/apply", LoanApi::apply);
        s.on("cashloan/confirm", LoanApi::confirm);
        s.on("repay/repayPlan", LoanApi::repayPlan);
        s.on("repay/payTrial", LoanApi::payTrial);
        s.on("repay/payApply", LoanApi::payApply);
    }

    /**
     * The Home card: "6" credit granted ("11" while the loan is being lent), "7" refused for now, "5"
     * under review at the channel's own app, "3" matching, "2" not started, "4" any other step left.
     */
    static Object refresh(Request r) {
        User u = LoginApi.login(r);
        Loans l = r.state.part(Loans.class);
        Loan loan = l.current(u);
        long now = System.currentTimeMillis();
        String next = CreditApi.next(u), type;
        if (u.creditStatus.equals("common")) {
            type = loan != null && l.lending(loan) ? "11" : "6";
        } else if (u.refusedUntil > now) {
            type = "7";
            next = "none";
        } else if (!u.download.isEmpty()) {
            type = "5";
        } else if (u.matchUntil > now) {
            type = "3";
        } else {
            type = next.equals("data") ? "2" : "4";
        }
        Map<String, Object> credit = new LinkedHashMap<>();
        credit.put("usableAmount", AtwlshServer.money(u.usableAmount));
        credit.put("creditAmount", AtwlshServer.money(u.creditAmount));
        credit.put("rate", u.creditStatus.isEmpty() ? "" : l.yearRate.setScale(4, RoundingMode.HALF_UP).toPlainString());
        credit.put("creditStatus", u.creditStatus);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("isLoan", l.isLoan(loan));
        info.put("repayDate", loan == null ? "" : loan.plan.get(0).date.toString());
        info.put("amount", loan == null ? "" : AtwlshServer.money(sum(l.due(loan), false).add(l.penalty(loan))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("identityType", type);
        data.put("channelNo", u.channelNo);
        data.put("next", next);
        data.put("download", u.download);
        data.put("creditInfo", credit);
        data.put("loanInfo", info);
        return data;
    }

    /** Principal only, or principal and interest, of the rows. */
    static BigDecimal sum(List<Row> rows, boolean principalOnly) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Row row : rows) {
            sum = sum.add(principalOnly ? row.principal : row.total());
        }
        return sum;
    }

    /** A market's products, pageSize a page (page 1 when none is sent); isLast 1 on the last page. */
    static Object loanMarket(Request r) {
        Loans l = r.state.part(Loans.class);
        String type = r.param("type"), page = r.param("page");
        if (!MARKETS.contains(type)) {
            throw new ApiError("6010", "产品类型有误");
        }
        if (!page.isEmpty() && !page.matches("[1-9]\\d{0,5}")) {
            throw new ApiError("6010", "页码有误");
        }
        List<Product> list = new ArrayList<>();
        for (Product p : l.products) {
            if (p.lists.contains(type)) {
                list.add(p);
            }
        }
        return AtwlshServer.page("loanMarket", list, page, l.pageSize);
    }

    /** Records the tap and answers the product. */
    static Object clickLoanMarket(Request r) {
        User u = LoginApi.login(r);
        Loans l = r.state.part(Loans.class);
        for (Product p : l.products) {
            if (p.loanMarketId.equals(r.param("loanMarketId"))) {
                Map<String, String> click = new LinkedHashMap<>();
                click.put("phone", u.phone);
                click.put("loanMarketId", p.loanMarketId);
                click.put("ip", r.param("ip"));
                click.put("time", l.now().toString());
                l.clicks.add(click);
                return p;
            }
        }
        throw new ApiError("6009", "产品不存在");
    }

    /** The user may borrow: credit granted, no loan outstanding. */
    static User borrower(Request r) {
        User u = LoginApi.login(r);
        CreditApi.need(u.creditStatus.equals("common"), "6001", "您暂无借款额度，请先申请额度");
        CreditApi.need(r.state.part(Loans.class).current(u) == null, "6002", "您尚有待结清借款，请还款后再借款");
        return u;
    }

    static Object check(Request r) {
        User u = borrower(r);
        Loans l = r.state.part(Loans.class);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("purposeTypeList", codes(l.purposes));
        data.put("repaymentTypeList", codes(l.methods));
        data.put("periodList", l.periods);
        data.put("channelNo", u.channelNo);
        return data;
    }

    static List<Map<String, String>> codes(Map<String, String> names) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : names.entrySet()) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("code", e.getKey());
            m.put("value", e.getValue());
            list.add(m);
        }
        return list;
    }

    /** The bound cards, oldest first; "6006" without one. */
    static Object bankCard(Request r) {
        User u = LoginApi.login(r);
        CreditApi.need(!u.bankCards.isEmpty(), "6006", "您还未绑定银行卡");
        List<Map<String, String>> cards = new ArrayList<>();
        for (Map<String, String> card : u.bankCards) {
            Map<String, String> c = new LinkedHashMap<>(card);
            c.remove("phone");
            cards.add(c);
        }
        return Collections.singletonMap("bankCards", cards);
    }

    /** The plan of the posted amount, period and method, starting today. */
    static Object trial(Request r) {
        LoginApi.login(r);
        Loans l = r.state.part(Loans.class);
        List<Row> plan = l.plan(amount(r), periods(r, l), method(r, l), l.now().toLocalDate());
        List<Map<String, String>> rows = new ArrayList<>();
        for (Row row : plan) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("period", "" + row.period);
            m.put("repayMoney", AtwlshServer.money(row.total()));
            m.put("repayDay", row.date.toString());
            m.put("principal", AtwlshServer.money(row.principal));
            m.put("interest", AtwlshServer.money(row.interest));
            rows.add(m);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("repayPlanList", rows);
        info.put("executeRate", l.executeRate());
        info.put("firstRepayment", AtwlshServer.money(plan.get(0).total()));
        info.put("totalInterest", AtwlshServer.money(sum(plan, false).subtract(sum(plan, true))));
        return Collections.singletonMap("loanInfo", info);
    }

    static BigDecimal amount(Request r) {
        CreditApi.need(r.param("applyAmount").matches("[1-9]\\d{0,8}"), "6003", "请输入正确的借款金额");
        return new BigDecimal(r.param("applyAmount"));
    }

    static int periods(Request r, Loans l) {
        CreditApi.need(l.periods.contains(r.param("applyDeadline")), "6005", "请选择借款期限");
        return Integer.parseInt(r.param("applyDeadline"));
    }

    static String method(Request r, Loans l) {
        CreditApi.need(l.methods.containsKey(r.param("repayMethod")), "6005", "请选择还款方式");
        return r.param("repayMethod");
    }

    /**
     * Checks the application (amount within the usable credit, at least minAmount, whole hundreds; a
     * known purpose, period and method; the rate of the trial; a bound card) and sends the "loan" code.
     */
    static Object apply(Request r) {
        User u = borrower(r);
        Loans l = r.state.part(Loans.class);
        BigDecimal amount = amount(r);
        CreditApi.need(amount.compareTo(u.usableAmount) <= 0, "6004", "借款金额超出可借额度" + AtwlshServer.money(u.usableAmount) + "元");
        CreditApi.need(amount.compareTo(l.minAmount) >= 0, "6003", "最少借款金额为" + l.minAmount + "元");
        CreditApi.need(amount.remainder(BigDecimal.valueOf(100)).signum() == 0, "6003", "请输入100的整数倍");
        CreditApi.need(l.purposes.containsKey(r.param("loanPurpose")), "6005", "请选择借款用途");
        int periods = periods(r, l);
        String method = method(r, l);
        CreditApi.need(r.param("loanRate").equals(l.executeRate()), "6008", "借款利率已更新，请重新试算");
        boolean bound = false;
        for (Map<String, String> card : u.bankCards) {
            bound |= card.get("bankcardNo").equals(r.param("bankcard"));
        }
        CreditApi.need(bound, "6006", "请选择您已绑定的银行卡");
        String no = String.format("AP%s%04d", l.now().toLocalDate().toString().replace("-", ""), ++l.seq);
        l.applications.put(no, new Loan(no, u.phone, amount, r.param("loanPurpose"), method, r.param("bankcard"),
                l.plan(amount, periods, method, l.now().toLocalDate())));
        r.state.issueCode(u.phone, "loan");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("phone", u.phone);
        data.put("applyNo", no);
        return data;
    }

    /** The "loan" code of the user's application: the loan is made (lent after lendingTime) and the usable credit lowered. */
    static Object confirm(Request r) {
        User u = borrower(r);
        Loans l = r.state.part(Loans.class);
        Loan app = l.applications.get(r.param("applyNo"));
        CreditApi.need(app != null && app.phone.equals(u.phone), "6007", "借款申请不存在或已失效，请重新申请");
        CreditApi.need(app.amount.compareTo(u.usableAmount) <= 0, "6004", "借款金额超出可借额度" + AtwlshServer.money(u.usableAmount) + "元");
        r.state.checkCode(u.phone, "loan", r.param("authCode").trim());
        l.applications.remove(app.no);
        Loan loan = new Loan("LN" + app.no.substring(2), u.phone, app.amount, app.purpose, app.method, app.bankcard,
                l.plan(app.amount, app.plan.size(), app.method, l.now().toLocalDate()));
        loan.lentAt = l.now().plus(l.lendingTime);
        l.loans.add(loan);
        u.usableAmount = u.usableAmount.subtract(loan.amount);
        u.message("借款成功", "您的" + AtwlshServer.money(loan.amount) + "元借款已确认，将放款至您绑定的银行卡。");
        return Collections.singletonMap("loanNo", loan.no);
    }

    /** The loan not yet settled and its plan; loanNo "" without one. */
    static Object repayPlan(Request r) {
        User u = LoginApi.login(r);
        Loans l = r.state.part(Loans.class);
        Loan loan = l.current(u);
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, String>> rows = new ArrayList<>();
        data.put("loanNo", loan == null ? "" : loan.no);
        data.put("amount", loan == null ? "" : AtwlshServer.money(loan.amount));
        String isLoan = l.isLoan(loan);
        data.put("repayWay", isLoan.equals("20") ? "overdue" : "period");
        data.put("status", loan == null ? "" : l.lending(loan) ? "放款中" : isLoan.equals("20") ? "已逾期" : isLoan.equals("40") ? "宽限期" : "还款中");
        for (Row row : loan == null ? Collections.<Row>emptyList() : loan.plan) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("period", "" + row.period);
            m.put("repayDate", row.date.toString());
            m.put("amount", AtwlshServer.money(row.total()));
            m.put("status", row.date.isBefore(l.now().toLocalDate()) ? "已逾期" : "待还");
            rows.add(m);
        }
        data.put("repayPlanList", rows);
        return data;
    }

    /** The user's lent loan of the posted loanNo. */
    static Loan repaying(Request r, User u) {
        Loans l = r.state.part(Loans.class);
        Loan loan = l.current(u);
        CreditApi.need(loan != null && loan.no.equals(r.param("loanNo")), "6101", "借款不存在或已结清");
        CreditApi.need(!l.lending(loan), "6103", "借款放款中，暂不能还款");
        return loan;
    }

    /** Repaying in full now: the principal left, the interest of the instalments due, the penalty. */
    static Map<String, String> payoff(Loans l, Loan loan, User u) {
        List<Row> due = l.due(loan);
        BigDecimal interest = sum(due, false).subtract(sum(due, true)), penalty = l.penalty(loan);
        Map<String, String> t = new LinkedHashMap<>();
        t.put("interest", AtwlshServer.money(interest));
        t.put("inpenalty", AtwlshServer.money(penalty));
        t.put("totalAmount", AtwlshServer.money(loan.amount.add(interest).add(penalty)));
        t.put("currentPrincipal", AtwlshServer.money(sum(due, true)));
        t.put("totalPrincipal", AtwlshServer.money(loan.amount));
        t.put("principal", AtwlshServer.money(loan.amount));
        t.put("loanNo", loan.no);
        t.put("period", "" + loan.plan.size());
        t.put("phone", u.phone);
        return t;
    }

    static Object payTrial(Request r) {
        User u = LoginApi.login(r);
        CreditApi.need(r.param("repayWay").equals("clear"), "6102", "暂只支持全部还款");
        return Collections.singletonMap("repayTrial", payoff(r.state.part(Loans.class), repaying(r, u), u));
    }

    /** The "repay" code and the sums of the trial: the loan is settled and its amount usable again. */
    static Object payApply(Request r) {
        User u = LoginApi.login(r);
        Loans l = r.state.part(Loans.class);
        CreditApi.need(r.param("repayWay").equals("clear"), "6102", "暂只支持全部还款");
        Loan loan = repaying(r, u);
        Map<String, String> t = payoff(l, loan, u);
        CreditApi.need(t.get("totalAmount").equals(r.param("totalAmount")) && t.get("principal").equals(r.param("amount")),
                "6102", "还款金额已变化，请重新试算");
        r.state.checkCode(u.phone, "repay", r.param("authCode").trim());
        loan.settled = true;
        u.usableAmount = u.usableAmount.add(loan.amount).min(u.creditAmount);
        u.message("还款成功", "您已还清借款" + AtwlshServer.money(loan.amount) + "元，共还款" + t.get("totalAmount") + "元。");
        return Collections.singletonMap("totalAmount", t.get("totalAmount"));
    }
}
