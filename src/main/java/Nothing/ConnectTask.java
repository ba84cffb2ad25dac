package Nothing;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class ConnectTask implements Runnable {
    private final String address;
    final Session owner;

    ConnectTask(Session owner, String address) {
        this.owner = owner;
        this.address = address;
    }

    public final void run() {
        Session.cancelled = false;
        (new Thread(new ConnectTimeout(this))).start();
        this.owner.connecting = true;
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

        try {
            this.owner.started = true;
            Session.setConnection(this.owner, (SocketConnection)Connector.open(this.address));
            Session.setOutput(this.owner, Session.getConnection(this.owner).openDataOutputStream());
            this.owner.input = Session.getConnection(this.owner).openDataInputStream();
            (new Thread(Session.getSender(this.owner))).start();
            this.owner.readerThread = new Thread(new Receiver(this.owner));
            this.owner.readerThread.start();
            this.owner.lastActivity = System.currentTimeMillis();
            Session.send(this.owner, new Message((byte)-27));
            this.owner.connecting = false;
        } catch (Exception e) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException ignored) {
            }

            if (Session.cancelled) {
                return;
            }

            if (this.owner.listener != null) {
                this.owner.close();
                this.owner.listener.onError.execute();
            }
        }

    }
}
