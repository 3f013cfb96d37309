package voucheritem

/**
 * The foreshown voucher row's state variable: its binding keeps it and nothing reads a member yet.
 */
class VoucherItemState
